package statusscreen

import androidx.compose.ui.graphics.Color
import app.swap.ui.PageStatus
import app.swap.ui.TransactionPreviewPageViewState
import app.swap.ui.TransactionPreviewPageViewState.PageContent

/**
 * The offramp status page, by the names its mapper builds it with: the transaction preview page
 * of the swap screens, whose bottom part is either the finished message (General.Success) or the
 * detail rows (General.Failure).
 */
object OfframpStatusInfo {
    operator fun invoke(
        pageTitle: String,
        tokenIcon: String,
        tokenColor: Color,
        usdAmount: String,
        subtitle: String?,
        bottomContent: PageContent,
        buttonTitle: String,
        pageStatus: PageStatus,
        showUniswapLabel: Boolean,
    ): TransactionPreviewPageViewState = TransactionPreviewPageViewState(
        pageTitle, tokenIcon, tokenColor, usdAmount, subtitle, bottomContent, buttonTitle, pageStatus, showUniswapLabel,
    )

    object General {
        object Success {
            operator fun invoke(title: String, subtitle: String): PageContent = PageContent.Finished(title, subtitle)
        }

        object Failure {
            operator fun invoke(rows: List<PageContent.Details.Row>): PageContent = PageContent.Details(rows)

            @Suppress("FunctionName")
            fun Details(title: String, content: String, hasBackground: Boolean): PageContent.Details.Row =
                PageContent.Details.Row(title, content, hasBackground)
        }
    }
}

/** Where the offramp transaction stands, as the status page shows it. */
object StatusKind {
    val Loading: PageStatus get() = PageStatus.Loading
    val Success: PageStatus get() = PageStatus.Done
    val Failure: PageStatus get() = PageStatus.Failed
}
