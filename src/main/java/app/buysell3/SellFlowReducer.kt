/*
 * Chooses the follow-up effect for Dismiss and Retry from the current step and from whether the
 * flow is buying or selling. Each branch wraps a provider object in effectOf, and that provider
 * yields the next action, navigation or analytics value. Combinations with no branch, and all
 * other actions, give StoreEffect.None. The state is only read, never changed.
 */
package app.buysell3

import app.bloc.Reducer
import app.store.middleware.StoreEffect
import app.verification9.BuySellAction
import app.verification9.BuySellState
import effects.Effects.action as effectOf

internal class SellFlowReducer : Reducer<BuySellState> {

    override fun reduce(
        state: BuySellState,
        action: Any
    ): StoreEffect = when (action) {
        is BuySellAction.Dismiss -> {
            when (state.currentStep) {
                BuySellState.Step.SELECT_TOKEN -> {
                    // isBuyState is tested first and SellState next; anything else gives no
                    // effect.
                    when {
                        state.isBuyState -> effectOf(EmptyBalanceProvider)
                        state.flowState == BuySellState.FlowState.SellState -> {
                            effectOf(EmptyAllowanceProvider)
                        }

                        else -> StoreEffect.None
                    }
                }

                BuySellState.Step.AMOUNT_SELECTION -> {
                    when {
                        state.isBuyState -> effectOf(EmptyOrderProvider)

                        state.flowState == BuySellState.FlowState.SellState -> {
                            // For a sell started from a token, dismissing the amount step uses
                            // BuyAmountStateProvider (GoToIntro); any value but true uses
                            // SellConfirmationProvider (Back).
                            when (state.startedFromToken) {
                                true -> effectOf(BuyAmountStateProvider)
                                else -> effectOf(SellConfirmationProvider)
                            }
                        }

                        else -> StoreEffect.None
                    }
                }

                BuySellState.Step.CONFIRMATION -> effectOf(EmptySwapProvider)
                BuySellState.Step.FAILURE -> effectOf(EmptyQuoteProvider)
                BuySellState.Step.SUCCESS -> effectOf(EmptyRoutesProvider)
                // Dismiss at low balance only acts in buy mode.
                BuySellState.Step.LOW_BALANCE -> {
                    when {
                        state.isBuyState -> effectOf(EmptyPreviewProvider)
                        else -> StoreEffect.None
                    }
                }
            }
        }

        is BuySellAction.Retry -> {
            when (state.currentStep) {
                BuySellState.Step.SELECT_TOKEN -> {
                    when (state.flowState) {
                        BuySellState.FlowState.BuyState -> {
                            val nativeToken = state.findNativeToken()
                            // This is true only when the native token exists and its balance is
                            // zero. A zero balance leads to ReviewStateProvider (Cancel), and
                            // anything else leads to IdleStateProvider (Close).
                            val eligible = nativeToken?.userBalance?.amount?.isZero() == true

                            when {
                                eligible -> effectOf(ReviewStateProvider)
                                else -> effectOf(IdleStateProvider)
                            }
                        }

                        BuySellState.FlowState.SellState -> effectOf(SellInputStateProvider)
                    }
                }

                BuySellState.Step.AMOUNT_SELECTION -> effectOf(SellStateProvider)
                // Retry on the confirmation step is ignored.
                BuySellState.Step.CONFIRMATION -> StoreEffect.None
                BuySellState.Step.FAILURE -> effectOf(ErrorStateProvider)
                BuySellState.Step.SUCCESS -> effectOf(ConfirmStateProvider)
                // Only a buy flow restarts from low balance, via the StartDepositFlow from
                // BuySellFlowInitProvider.
                BuySellState.Step.LOW_BALANCE -> when {
                    state.isBuyState -> effectOf(BuySellFlowInitProvider)
                    else -> StoreEffect.None
                }
            }
        }

        else -> StoreEffect.None
    }
}
