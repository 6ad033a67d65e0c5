/*
 * Turns legal-screen actions into store effects for the trading legal consent screen. SkipAction
 * records acceptance through ConsentStore inside a suspend effect. On success it navigates to
 * intro and runs the state's continue callback; on failure it dispatches RetryAction and shows a
 * message. The other actions navigate, call a state callback or do nothing.
 */
package app.legal2

import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.functional.Either
import app.legal3.LegalScreenAction
import app.legal3.LegalScreenAction.ContinueAction
import app.legal3.LegalScreenAction.RetryAction
import app.legal3.LegalScreenAction.ShowLanbetorTradingLegalScreen
import app.legal3.LegalScreenAction.SkipAction
import app.legal3.LegalScreenAction.LanbetorTradingLegalScreenOpened
import app.legal3.LanbetorTradingLegalState
import app.store.middleware.StoreEffect
import tradingusecase.ConsentStore
import effects.Effects

internal class LegalSigningReducer(
    private val setLanbetorTradingLegalAccepted: ConsentStore
) : Reducer<LanbetorTradingLegalState> {

    override fun reduce(
        state: LanbetorTradingLegalState,
        action: Any
    ): StoreEffect = when (action) {
        is LegalScreenAction -> when (action) {
            LegalScreenAction.BackAction -> Effects.defer { NavigationAction.GoToIntro }
            // The failure path also emits RetryAction, so a failed signing leaves this reducer's
            // output unchanged.
            RetryAction -> StoreEffect.NoEffect
            SkipAction -> signLegalSync(state)
            ContinueAction -> state.onSkipCallback()
            is ShowLanbetorTradingLegalScreen -> {
                Effects.defer { NavigationAction.OpenLanbetorTradingLegal(action.isSkippable) }
            }

            is LanbetorTradingLegalScreenOpened -> StoreEffect.NoEffect
        }

        else -> StoreEffect.NoEffect
    }

    /**
     * Acceptance is stored inside a suspend effect, and the follow-up effects are chosen only
     * after acceptLegal returns.
     */
    private fun signLegalSync(state: LanbetorTradingLegalState): StoreEffect =
        Effects.suspendEffect {
            // Only an Either.Right counts as success; any other result takes the failure path.
            val result = setLanbetorTradingLegalAccepted.acceptLegal()
            if (result is Either.Right) {
                Effects.composite(
                    Effects.defer { NavigationAction.GoToIntro },
                    state.onContinueCallback()
                )
            } else {
                Effects.composite(
                    Effects.defer { RetryAction },
                    Effects.defer { NavigationAction.ShowMessage("Legal signing failed, try again") }
                )
            }
        }
}
