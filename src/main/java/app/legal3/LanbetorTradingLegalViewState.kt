/*
 * Render-ready text and a loading flag for the legal screen, with no callbacks.
 */
package app.legal3

data class LanbetorTradingLegalViewState(
    val title: String,
    val subtitle: String,
    val isLoading: Boolean,
)
