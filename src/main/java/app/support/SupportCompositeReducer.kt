package app.support

import app.bloc.Reducer
import app.push.PushMessageAdapter
import app.state.combineResults
import app.store.middleware.StoreEffect
import app.support2.SupportState
import effects.Effects

internal class SupportCompositeReducer(private val children: List<Reducer<SupportState>>) : Reducer<SupportState> {
    public override fun reduce(state: SupportState, action: Any): StoreEffect {
        // StartRequest never reaches the children; every other action goes to combineResults with
        // them.
        return if (action == PushMessageAdapter.StartRequest) Effects.just(SupportEmptyLambda) else combineResults(children, state, action)
    }
}
