/*
 * Builds the withdraw-sent event from captured state. For balance 10.5 and amount 2, the remaining
 * balance is "8.5". An unknown token gives "".
 */
package app.ui.factory

import analytics3.AnalyticsEvent
import app.offramp.WithdrawState

class BalanceSummaryFactory(private val state: WithdrawState) : () -> AnalyticsEvent {
    override fun invoke(): AnalyticsEvent = AnalyticsEvent.WithdrawSent(
        currency = state.tokenSymbol,
        amount = state.selectedAmount.amount.amount.toPlainString(),
        remainingBalance = state.findTokenBySymbol(state.tokenSymbol)
            ?.userBalance?.amount?.amount
            ?.subtract(state.selectedAmount.amount.amount)?.toPlainString() ?: "")
}
