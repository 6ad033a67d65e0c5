/*
 * Turns wallet tab option events into effects and ignores every other action; one branch depends
 * on whether state holds a pending snapshot.
 */
package app.reducer

import effects.Effects
import app.bloc.ReducerOf as Reducer
import app.store.middleware.StoreEffect
import app.tokens.ui.OptionEvent
import app.tokens.ui.WalletTabState
import app.wallet5.WalletOptionSelectedAction

class WalletSideEffectReducer : Reducer<WalletTabState, Any> {
    override fun reduce(
        state: WalletTabState,
        action: Any,
    ): StoreEffect {
        return if (action is OptionEvent) {
            // This when lists every OptionEvent case with no else, so a new event type must get a
            // branch here to compile.
            when (action) {
                is OptionEvent.OptionClickedAction ->
                    Effects.action { WalletOptionSelectedAction(action.option) }
                // A dismissal without a pending snapshot does nothing; with one, the snapshot
                // factory receives the whole state.
                OptionEvent.OptionDismissed -> when (state.pendingSnapshot) {
                    null -> StoreEffect.NoEffect
                    else -> Effects.action(StateSnapshotFactory(state))
                }
                OptionEvent.OptionDialogDismissed ->
                    Effects.action(CancellationKeyLambda)
                OptionEvent.OptionShown ->
                    Effects.action(NoOpProvider)
            }
        } else {
            StoreEffect.NoEffect
        }
    }
}
