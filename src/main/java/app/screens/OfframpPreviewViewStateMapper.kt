/*
 * Turns a withdraw state into the off-ramp preview view state. It keeps the typed amount as
 * entered and the destination currency, and rounds the quote's net and total fiat amounts half-up
 * to two decimals. The currency is appended only to the total.
 */
package app.screens

import app.offramp.WithdrawState
import app.offramp.state.OfframpPreviewViewState
import java.math.BigDecimal
import java.math.RoundingMode
import offramp.preview.OfframpPreviewViewModel

//
// Mappers
//
class OfframpPreviewViewStateMapper(
    val viewModel: OfframpPreviewViewModel
) : Function1<@JvmSuppressWildcards WithdrawState, @JvmSuppressWildcards OfframpPreviewViewState> {
    override fun invoke(state: WithdrawState): OfframpPreviewViewState {
        val currency = state.offramp.destination.currency
        val withdrawAmount = state.selectedAmount.inputPresentation
        // Rebuilding from the value's string keeps its printed digits before rounding, so 10.005
        // becomes "10.01".
        val netAmount = BigDecimal(state.offramp.quote.netFiatAmount.toString())
            .setScale(2, RoundingMode.HALF_UP)
            .toPlainString()
        val totalAmount = BigDecimal(state.offramp.quote.totalFiatAmount.toString())
            .setScale(2, RoundingMode.HALF_UP)
            .toPlainString() + " " + currency
        return OfframpPreviewViewState(withdrawAmount, currency, netAmount, totalAmount)
    }
}
