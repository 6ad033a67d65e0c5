/*
 * Immutable data for one transaction preview page. Copies compare by value, and the bottom area
 * holds either detail rows or a finished title and subtitle.
 */
package app.swap.ui

import androidx.compose.ui.graphics.Color

data class TransactionPreviewPageViewState(
    val pageTitle: String,
    val tokenIcon: String,
    val tokenColor: Color,
    val usdAmount: String,
    val subtitle: String?,
    val bottomContent: PageContent,
    val buttonTitle: String,
    val pageStatus: PageStatus,
    val showUniswapLabel: Boolean
) {
    /**
     * Sealed, so a when over PageContent is exhaustive with only the Details and Finished
     * branches.
     */
    sealed interface PageContent {
        data class Details(
            val rows: List<Row>
        ): PageContent {
            data class Row(
                val title: String,
                val content: String,
                val hasBackground: Boolean
            )
        }
        data class Finished(
            val title: String,
            val subtitle: String,
        ): PageContent
    }
}
