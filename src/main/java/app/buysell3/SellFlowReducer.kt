package app.buysell3

import app.bloc.Reducer
import app.store.middleware.StoreEffect
import app.verification9.BuySellAction
import app.verification9.BuySellState
import effects.Effects.action as effectOf

/**
 * Maps Dismiss and Retry, per current step and flow, to a fixed provider effect; any other action
 * yields no effect.
 */
internal class SellFlowReducer : Reducer<BuySellState> {

    override fun reduce(
        state: BuySellState,
        action: Any
    ): StoreEffect = when (action) {
        is BuySellAction.Dismiss -> {
            when (state.currentStep) {
                BuySellState.Step.Idle -> {
                    when {
                        // isBuyState is checked before flowState; a state matching neither yields
                        // no effect.
                        state.isBuyState() -> effectOf(EmptyBalanceProvider)
                        state.flowState == BuySellState.FlowState.SellState -> {
                            effectOf(EmptyAllowanceProvider)
                        }

                        else -> StoreEffect.None
                    }
                }

                BuySellState.Step.AmountInput -> {
                    when {
                        state.isBuyState() -> effectOf(EmptyOrderProvider)

                        state.flowState == BuySellState.FlowState.SellState -> {
                            // Only true goes to intro; any other value goes back.
                            when (state.startedFromToken) {
                                true -> effectOf(BuyAmountStateProvider)
                                else -> effectOf(SellConfirmationProvider)
                            }
                        }

                        else -> StoreEffect.None
                    }
                }

                BuySellState.Step.OrderCreating -> effectOf(EmptySwapProvider)
                BuySellState.Step.OrderError -> effectOf(EmptyQuoteProvider)
                BuySellState.Step.OrderFinished -> effectOf(EmptyRoutesProvider)
                // Dismiss on review only reacts in the buy flow.
                BuySellState.Step.OrderReview -> {
                    when {
                        state.isBuyState() -> effectOf(EmptyPreviewProvider)
                        else -> StoreEffect.None
                    }
                }
            }
        }

        is BuySellAction.Retry -> {
            when (state.currentStep) {
                BuySellState.Step.Idle -> {
                    when (state.flowState) {
                        BuySellState.FlowState.BuyState -> {
                            val nativeToken = state.findNativeToken()
                            // True only when the native token and its balance exist and the
                            // balance is zero; a missing token goes to IdleStateProvider.
                            val eligible = nativeToken?.userBalance?.amount?.isZero() == true

                            when {
                                eligible -> effectOf(ReviewStateProvider)
                                else -> effectOf(IdleStateProvider)
                            }
                        }

                        BuySellState.FlowState.SellState -> effectOf(SellInputStateProvider)
                    }
                }

                BuySellState.Step.AmountInput -> effectOf(SellStateProvider)
                // Retry while the order is being created is ignored.
                BuySellState.Step.OrderCreating -> StoreEffect.None
                BuySellState.Step.OrderError -> effectOf(ErrorStateProvider)
                BuySellState.Step.OrderFinished -> effectOf(ConfirmStateProvider)
                BuySellState.Step.OrderReview -> when {
                    // Restarts the deposit flow event only in buy; sell review ignores retry.
                    state.isBuyState() -> effectOf(BuySellFlowInitProvider)
                    else -> StoreEffect.None
                }
            }
        }

        else -> StoreEffect.None
    }
}
