/*
 * Maps buy/sell amount actions to store effects for a BuySellState store. Each branch reads the
 * current state (transactionStatus, flowState or isBuyState) and picks one of three outcomes. It
 * can dispatch a provider object, launch a suspending flow built from the state and this reducer,
 * or run a side effect combined with a dispatch. Actions it does not match give NoEffect.
 */
package app.buysell3

import analytics3.AnalyticsEvent
import app.bloc.Reducer
import currency.CurrencyFormatter
import effects.Effects.combine
import effects.Effects.dispatch
import effects.Effects.launch as suspendAction
import effects.Effects.sideEffect as suspendSideEffect
import app.logging2.Logger
import app.store.middleware.StoreEffect
import app.swap.BuyHandler
import app.swap.SellHandler
import app.wallet4.FavouriteTokenUseCase
import app.verification9.BuySellAction
import app.verification9.BuySellState

/**
 * reduce reads only currencyFormatter directly; the whole instance is handed to BuyTokenFlow,
 * SellTokenFlow, EnableTrading and TradeFactory.
 */
class SwapReducer(
    val buyToken: BuyHandler,
    val sellToken: SellHandler,
    val currencyFormatter: CurrencyFormatter,
    val logger: Logger,
    val updateTokenFavourite: FavouriteTokenUseCase,
) : Reducer<BuySellState> {

    override fun reduce(state: BuySellState, action: Any): StoreEffect {
        return when (action) {
            is BuySellAction.Dismiss -> dispatch(ErrorDismissProvider)

            // Ignored while a transaction is still running.
            is BuySellAction.AmountAction.Increment -> when (state.transactionStatus) {
                BuySellState.TransactionStatus.InProgress -> StoreEffect.NoEffect
                else -> dispatch(LoadingState)
            }

            is BuySellAction.AmountAction.Clear -> when (state.flowState) {
                // The when has no else branch, so it names every flow state; buy passes only the
                // state and reducer.
                BuySellState.FlowState.BuyState -> suspendAction { BuyTokenFlow(state, this@SwapReducer)() }
                BuySellState.FlowState.SellState -> suspendAction {
                    // Unlike the buy branch, the sell flow also receives the selected token
                    // amount.
                    SellTokenFlow(state, this@SwapReducer, state.selectedAmount.tokenAmount)()
                }
            }

            is BuySellAction.AmountAction.Delete -> when {
                // Both parts are combined into one effect; in the TradeFactory call `this` is
                // already the reducer, because it sits outside any lambda.
                state.isBuyState -> combine(
                    suspendSideEffect(
                        { EnableTrading(this@SwapReducer, state)() },
                    ),
                    dispatch(TradeFactory(state, this)),
                )
                else -> dispatch {
                    // The event is built inside the lambda, from the token symbol and the dollar
                    // amount formatted with currencyFormatter.
                    AnalyticsEvent.TokenSold(token = state.buySellTokenSymbol.value, amount = state.selectedAmount.dollarAmount.format(currencyFormatter))
                }
            }

            is BuySellAction.AmountAction.Decimal -> StoreEffect.NoEffect

            else -> StoreEffect.NoEffect
        }
    }
}
