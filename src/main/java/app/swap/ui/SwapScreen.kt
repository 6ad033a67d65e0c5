/*
 * Draws a transaction preview page from a TransactionPreviewPageViewState, holding no state
 * itself, and routes its one button by pageStatus. An outer column stacks a weighted, scrolling
 * content column over an optional Uniswap label and the button. The content shows the title, a
 * token badge, the USD amount and an optional subtitle, then either detail rows through ItemList
 * or a closing message through ErrorMessage. The callbacks take no arguments; the caller turns
 * them into the next state.
 */
package app.swap.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components2.PrimaryButton
import app.ui.compose2.ColorTokens
import coil.compose.rememberImagePainter
import androidx.compose.foundation.Image

/**
 * The page that previews a transaction and then shows how it went. The button confirms while the
 * page is Ready, retries after Failed and finishes after Done; it shows progress while Loading.
 * Back rejects the transaction.
 */
@Composable
fun SwapScreen(
    state: TransactionPreviewPageViewState,
    onApprove: () -> Unit,
    onReject: () -> Unit,
    onDone: () -> Unit = onApprove,
) {
    // System back calls onReject whatever the page status, even while Loading or after Done.
    BackHandler { onReject() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.screenBackground)
            .padding(horizontal = 24.dp, vertical = 16.dp),
    ) {
        // weight(1f) gives this column all the height left after the label and button, so only it
        // scrolls and the button is never pushed off screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.pageTitle,
                style = MaterialTheme.typography.h6,
                color = ColorTokens.contentPrimary,
            )
            Spacer(Modifier.height(24.dp))
            // The 56 dp circle is filled with tokenColor and clips the 40 dp icon centred inside
            // it.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(state.tokenColor),
                contentAlignment = Alignment.Center,
            ) {
                // An empty icon string leaves only the coloured circle, and no image painter is
                // created for it.
                if (state.tokenIcon.isNotEmpty()) {
                    Image(
                        painter = rememberImagePainter(state.tokenIcon),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            Text(
                text = state.usdAmount,
                style = MaterialTheme.typography.h4,
                color = ColorTokens.contentPrimary,
            )
            // A null subtitle drops both the text and its 8 dp spacer, so the gap below the amount
            // is just the 24 dp one that follows.
            state.subtitle?.let {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = it,
                    style = MaterialTheme.typography.body1,
                    color = ColorTokens.contentSecondary,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(Modifier.height(24.dp))
            // Which section shows depends only on the bottom content's type, not on pageStatus.
            when (val content = state.bottomContent) {
                is TransactionPreviewPageViewState.PageContent.Details -> ItemList(content)
                is TransactionPreviewPageViewState.PageContent.Finished -> ErrorMessage(content)
            }
        }
        // The label sits outside the scrolling column, so it stays just above the button.
        if (state.showUniswapLabel) {
            Text(
                text = "Uniswap",
                style = MaterialTheme.typography.caption,
                color = ColorTokens.contentTertiary,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 8.dp),
            )
        }
        // The click is routed by pageStatus at click time: for example, Failed calls onApprove
        // again as a retry, and Done calls onDone, which is onApprove unless the caller passes
        // another.
        PrimaryButton(
            text = state.buttonTitle,
            onClick = {
                when (state.pageStatus) {
                    PageStatus.Done -> onDone()
                    PageStatus.Ready, PageStatus.Failed -> onApprove()
                    // Loading does nothing here; the button is also disabled and shows progress in
                    // that state.
                    PageStatus.Loading -> Unit
                }
            },
            enabled = state.pageStatus != PageStatus.Loading,
            loading = state.pageStatus == PageStatus.Loading,
        )
    }
}

/** The detail rows of a preview, title on the left and value on the right. */
@Composable
internal fun ItemList(details: TransactionPreviewPageViewState.PageContent.Details) {
    // Rows are 8 dp apart and drawn in the list's order.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A row with hasBackground gets the secondary surface colour; the others blend into the
        // screen background but keep the same rounded padding.
        details.rows.forEach { row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (row.hasBackground) ColorTokens.surfaceSecondary else ColorTokens.screenBackground)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(text = row.title, style = MaterialTheme.typography.body2, color = ColorTokens.contentSecondary)
                Text(text = row.content, style = MaterialTheme.typography.body2, color = ColorTokens.contentPrimary)
            }
        }
    }
}

/** The closing message once the transaction is over. */
@Composable
internal fun ErrorMessage(finished: TransactionPreviewPageViewState.PageContent.Finished) {
    // Both lines are centred, the title above the subtitle with an 8 dp gap.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = finished.title,
            style = MaterialTheme.typography.h6,
            color = ColorTokens.contentPrimary,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = finished.subtitle,
            style = MaterialTheme.typography.body1,
            color = ColorTokens.contentSecondary,
            textAlign = TextAlign.Center,
        )
    }
}
