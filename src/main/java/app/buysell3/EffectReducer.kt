/*
 * Maps both StopFlow variants, Resume and Stop, to the same effect built from
 * BuySellFlowStateProvider; any other action gives StoreEffect.None.
 */
package app.buysell3

import app.bloc.Reducer
import app.store.middleware.StoreEffect
import app.verification9.BuySellAction
import app.verification9.BuySellState
import effects.Effects.action as effectOf

internal class EffectReducer : Reducer<BuySellState> {

    override fun reduce(state: BuySellState, action: Any): StoreEffect = when (action) {
        is BuySellAction.StopFlow -> when (action) {
            BuySellAction.StopFlow.Resume -> effectOf(BuySellFlowStateProvider)
            BuySellAction.StopFlow.Stop -> effectOf(BuySellFlowStateProvider)
        }

        else -> StoreEffect.None
    }
}
