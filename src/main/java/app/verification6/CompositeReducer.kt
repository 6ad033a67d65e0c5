/*
 * Passes each action to every child reducer and returns their results merged by combineResults;
 * the in-projection also admits reducers written for a supertype of the state.
 */
package app.verification6

import app.bloc.Reducer
import app.orb.verification.OrbVerificationState
import app.store.middleware.StoreEffect
import reducers.combineResults

internal class CompositeReducer(val children: List<Reducer<in OrbVerificationState>>): Reducer<OrbVerificationState>{
    override fun reduce(state: OrbVerificationState, action: Any): StoreEffect {
        return children.combineResults(state, action)
    }
}
