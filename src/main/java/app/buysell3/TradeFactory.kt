/*
 * Builds a TokenBought analytics event from the state's token symbol value and its selected dollar
 * amount, formatted with the host's currency formatter.
 */
package app.buysell3

import analytics3.AnalyticsEvent
import app.verification9.BuySellState

internal class TradeFactory(
    private val request: BuySellState,
    private val host: SwapReducer
) : () -> AnalyticsEvent {
    override fun invoke(): AnalyticsEvent {
        return AnalyticsEvent.TokenBought(
            token = request.buySellTokenSymbol.value,
            amount = request.selectedAmount.dollarAmount.format(host.currencyFormatter),
        )
    }
}
