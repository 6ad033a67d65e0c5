/*
 * Preview screen data, all as preformatted strings: the withdrawal, the receive currency and
 * amount, and the fees.
 */
package app.offramp.state

data class OfframpPreviewViewState(
    val withdrawAmount: String,
    val receiveCurrency: String,
    val receiveAmount: String,
    val processingFees: String,
)
