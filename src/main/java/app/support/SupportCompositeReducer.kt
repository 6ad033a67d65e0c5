package app.support

import app.bloc.Reducer
import app.store.middleware.StoreEffect
import app.support2.SupportState
import effects.Effects

internal class SupportCompositeReducer(private val children: List<Reducer<SupportState>>) : Reducer<SupportState> {
    public override fun reduce(state: SupportState, action: Any): StoreEffect {
        // StartRequest never reaches the children; every other action goes to all of them, and
        // their effects are combined.
        return if (action == StartRequest) Effects.just(SupportEmptyLambda) else Effects.combine(*children.map { it.reduce(state, action) }.toTypedArray())
    }
}
