/*
 * Shows the details of one transaction and turns user actions into events for
 * ActivityDetailViewModel. ActivityDetailsScreen resolves the view model through Koin and builds a
 * flow from its state holder and the activity id. It converts that flow to a StateFlow of
 * TransactionSummary and passes the current value to ActivityDetailsContent.
 * ActivityDetailsContent holds no state of its own and reports clicks through callbacks, which the
 * screen maps to BackClicked, GetHelpClicked, DetailClicked and CopyDetailToClipboard dispatches.
 * The content shows a top bar, a summary header, one ActivityDetailRow per detail and two action
 * buttons kept at the bottom.
 */
package app.activity

import activities.ActivityDetailViewModel
import activities.BackClicked
import activities.CopyDetailToClipboard
import activities.DetailClicked
import activities.GetHelpClicked
import activities.ActivityDetailFlow as StoreObserverLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.activity3.TransactionSummary
import app.activity3.TransactionSummary.TransactionDetail
import app.ui.components2.AppBar
import app.ui.components2.AppButton
import app.ui.components2.BackButton
import app.swap.ui.ButtonIcon
import app.ui.components2.ButtonStyle
import app.ui.components2.ContentState
import app.ui.components2.IconPlacement
import app.ui.components2.HorizontalSpacer
import app.ui.components2.IconSource
import app.ui.components2.SystemBarsColor as ScreenEffect
import app.ui.components2.SummaryHeader
import app.ui.components2.VerticalSpacer
import app.ui.modifiers.clickableArea
import app.ui.style.HeaderStyle
import app.ui.state3.UiText
import app.ui.theme.BackgroundPrimary
import app.ui.theme.BorderSubtle
import app.ui.theme.ContentPrimary
import app.ui.theme.ContentSecondary
import app.ui.theme.SurfaceSubtle
import app.ui.theme.bodyMedium
import app.ui.theme.bodySmall
import app.ui.theme.bodyStrong
import app.ui.theme.labelMedium
import com.lanbetor.R
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The Koin qualifier string must match the name the view model definition was registered under, or
 * resolution fails.
 */
@Composable
internal fun ActivityDetailsScreen(
    activityId: String,
    viewModel: ActivityDetailViewModel = koinViewModel(
        qualifier = named("home/activity/activity-details?activityId={ACTIVITY_ID}")
    )
) {
    // Sharing the flow in viewModelScope keeps it alive until the view model is cleared, not only
    // while this composable is in the composition.
    val coroutineScope = viewModel.viewModelScope
    val storeObserverLauncher = viewModel.stateHolder
    // Keyed on all three inputs, so a new launcher is built only when the state holder, view model
    // or activity id changes. Without this, every recomposition would create a fresh flow.
    val busLauncher = remember(storeObserverLauncher, viewModel, activityId) {
        StoreObserverLauncher(storeObserverLauncher, viewModel, activityId)
    }
    // Eagerly starts collecting at once, and the screen shows TransactionSummary.EMPTY until the
    // first value arrives. remember keeps the same StateFlow across recompositions.
    val viewState: TransactionSummary = remember(busLauncher, coroutineScope) {
        busLauncher.stateIn(coroutineScope, SharingStarted.Eagerly, TransactionSummary.EMPTY)
    }
        .collectAsState().value
    // The lambdas are rebuilt on each recomposition and capture that composition's viewState. A
    // click before the first emission therefore sends the transaction id and network of EMPTY.
    ActivityDetailsContent(
        viewState = viewState,
        onDismiss = { viewModel.dispatch(BackClicked) },
        onHelpClicked = {
            viewModel.dispatch(GetHelpClicked(viewState.transactionId))
        },
        onDetailClicked = {
            viewModel.dispatch(DetailClicked(viewState.transactionId, viewState.network))
        },
        onCopyToClipboard = {
            viewModel.dispatch(CopyDetailToClipboard(it.clipboardText, it.subtitle))
        }
    )
    ScreenEffect()
}

/**
 * Box stacks its children: the back button sits at the start edge, and the title is centred over
 * the full width, so a wider button does not shift the title.
 */
@Composable
fun ActivityDetailsTopBar(onBackClicked: () -> Unit, topBarTitle: String) {
    Box(Modifier.fillMaxWidth()) {
        BackButton(tint = ContentPrimary, backgroundTint = SurfaceSubtle, onClick = onBackClicked)
        Text(
            text = topBarTitle,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.subtitle1.copy(color = ContentPrimary)
        )
    }
}

@Composable
fun ActivityDetailsActionButton(text: String, iconRes: Int, modifier: Modifier, onClicked: () -> Unit) {
    // The caller's modifier comes first so that a Row weight passed in still applies, and the
    // height is then fixed at 46 dp. remember keeps the same click lambda until onClicked changes.
    AppButton(
        modifier = modifier.height(46.dp),
        style = ButtonStyle.Outlined(BorderSubtle, 30),
        icon = IconPlacement.Leading(ContentState.Drawable(iconRes)),
        text = text,
        textStyle = MaterialTheme.typography.labelMedium,
        onClick = remember(onClicked) { { onClicked() } }
    )
}

@Composable
fun ActivityDetailsActions(onHelpClicked: () -> Unit, onDetailClicked: () -> Unit) {
    // Both buttons take weight 1f, so they split the row width equally around the 12 dp spacer.
    Row(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        ActivityDetailsActionButton(
            stringResource(R.string.Activity_Details_Get_Help_Button),
            R.drawable.ic_help_2,
            Modifier.weight(1f),
            onHelpClicked
        )
        HorizontalSpacer(12.dp)
        ActivityDetailsActionButton(
            stringResource(R.string.Activity_Details_Detail_Button),
            R.drawable.ic_hyperlink,
            Modifier.weight(1f),
            onDetailClicked
        )
    }
}

/**
 * Every callback defaults to an object that does nothing, so this content can be composed from a
 * TransactionSummary alone, without a view model.
 */
@Composable
fun ActivityDetailsContent(
    viewState: TransactionSummary,
    onDismiss: () -> Unit = ActivityDetailsNoopAction,
    onHelpClicked: () -> Unit = ActivityDetailsNoopCallback,
    onDetailClicked: () -> Unit = ActivityDetailsNoopHandler,
    onCopyToClipboard: (TransactionDetail) -> Unit = ActivityDetailsNoopCopy
) {
    // The header-and-details column is aligned to the top and the actions column to the bottom of
    // the same Box. This keeps the buttons at the bottom however many details there are.
    Box(
        Modifier
            .fillMaxSize()
            .background(BackgroundPrimary)
            .systemBarsPadding()
    ) {
        Column(Modifier.fillMaxWidth().align(Alignment.TopCenter)) {
            AppBar(backgroundColor = BackgroundPrimary) {
                ActivityDetailsTopBar(onDismiss, viewState.title)
            }
            VerticalSpacer(20.dp)
            Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
                // The headline string is wrapped as raw text, and the header takes its colour from
                // the amount.
                SummaryHeader(
                    UiText.RawText(viewState.headline),
                    viewState.icon,
                    viewState.subtitle,
                    viewState.amount.color,
                    HeaderStyle.Default
                )
                VerticalSpacer(24.dp)
                Divider(Modifier.fillMaxWidth(), color = SurfaceSubtle)
                VerticalSpacer(24.dp)
            }
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // Rows follow the order of viewState.details, and a 24 dp gap follows every row,
                // including the last. An empty list leaves this column empty.
                for (detail in viewState.details) {
                    ActivityDetailRow(detail, onCopyToClipboard)
                    VerticalSpacer(24.dp)
                }
            }
        }
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .align(Alignment.BottomCenter)
        ) {
            ActivityDetailsActions(onHelpClicked, onDetailClicked)
        }
        VerticalSpacer(24.dp)
    }
}

/**
 * The title is on the left and the value on the right, pushed apart by SpaceBetween. The value is
 * drawn in one of three ways, checked in order: copyable first, so a copyable detail with a badge
 * shows no badge; then badge; then plain text.
 */
@Composable
fun ActivityDetailRow(details: TransactionDetail, onCopyToClipboard: (TransactionDetail) -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(
            text = details.title,
            style = MaterialTheme.typography.bodySmall.copy(color = ContentSecondary)
        )
        if (details.isCopyable) {
            Row(Modifier) {
                Text(
                    text = details.subtitle,
                    style = MaterialTheme.typography.bodyStrong.copy(color = details.subtitleColor)
                )
                HorizontalSpacer(4.dp)
                // The 13 dp copy icon is the only click target, and it passes the whole detail up,
                // so the caller chooses what to copy. The lambda is remembered per callback and
                // detail.
                Image(
                    painter = painterResource(R.drawable.ic_copy_address),
                    contentDescription = "Copy Details",
                    modifier = Modifier
                        .size(13.dp)
                        .clickableArea(onClick = remember(onCopyToClipboard, details) { { onCopyToClipboard(details) } })
                )
            }
        } else if (details.badge != null) {
            // RoundedCornerShape with an Int takes a percentage, so 100 rounds the corners fully
            // into a pill behind the subtitle, filled with the badge colour.
            Box(
                Modifier
                    .background(details.badge.color, RoundedCornerShape(100))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            ) {
                Text(
                    text = details.subtitle,
                    style = MaterialTheme.typography.labelMedium.copy(color = details.subtitleColor)
                )
            }
        } else {
            // Fallback for details that are neither copyable nor badged: the plain subtitle in its
            // own colour.
            Text(
                text = details.subtitle,
                style = MaterialTheme.typography.bodyMedium.copy(color = details.subtitleColor)
            )
        }
    }
}
