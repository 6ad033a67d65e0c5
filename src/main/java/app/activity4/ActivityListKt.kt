/*
 * Renders a list of activities driven by a view model's state. ActivityListScreen collects that
 * state and shows a spinner, the list, an optional empty screen or nothing. It also dispatches one
 * load request with the row limit when it enters composition. ActivityList stacks a section
 * header, up to limit rows and an optional trailing spinner; each row combines an icon with a
 * status badge, a title and subtitle, and an amount. Taps travel back up as callbacks that the
 * screen turns into Retry and OpenDetails events on the same view model.
 */
package app.activity4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import activities.ActivityListEvent
import app.activity3.ActivityListItem
import app.activity3.ActivityListState
import app.activity5.Direction as ClaimMode
import app.activity5.ActivityStatus as InputStatus
import app.compose.withScale
import app.core.platform.PlatformColors as PlatformUtils
import app.flow.collectAsViewState
import app.store.LocalStateViewModel
import app.ui.components2.clickable
import app.ui.components2.drawPrimarySpinner
import app.ui.components2.drawSecondarySpinner
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.DefaultTypography
import app.ui.compose2.bodyText
import app.ui.compose2.captionText
import app.ui.compose2.labelText
import app.ui.emptystate.EmptyStateScreen
import coil.compose.rememberImagePainter
import com.lanbetor.R
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import java.util.Locale

/**
 * The default title is upper-cased with Locale.ROOT, so its casing does not change with the device
 * locale. The view model is resolved through Koin under a named qualifier unless the caller passes
 * one.
 */
@Composable
fun ActivityListScreen(
    modifier: Modifier = Modifier,
    limit: Int = 20,
    title: String = stringResource(R.string.Activity_List_Screen_Title)
        .uppercase(Locale.ROOT),
    showAction: Boolean = false,
    showEmptyState: Boolean = false,
    hideLoader: Boolean = false,
    viewModel: LocalStateViewModel<ActivityListState> = koinViewModel(
        qualifier = named("activity-view-state-key")
    )
) {
    val state = viewModel.viewState.collectAsViewState().value

    // Empty shows EmptyStateScreen only when showEmptyState is true and otherwise nothing; any
    // state not matched here also renders nothing.
    when (state) {
        ActivityListState.Loading -> renderLoadingIndicator()
        is ActivityListState.Loaded -> ActivityList(
            modifier = modifier,
            items = state.items,
            onRetry = { viewModel.dispatch(ActivityListEvent.ActivityListAction.Retry) },
            showLoader = state.showLoader,
            title = title,
            showAction = showAction,
            onItemClicked = {
                viewModel.dispatch(
                    ActivityListEvent.ActivityListAction.OpenDetails(
                        id = it
                    )
                )
            },
            limit = limit,
            hideLoader = hideLoader
        )

        is ActivityListState.Empty -> if (showEmptyState) {
            EmptyStateScreen()
        }

        else -> Unit
    }

    // Keyed on Unit, so the load is dispatched once when the screen enters composition and not on
    // recomposition. A later change of limit does not reload, though it still changes how many of
    // the loaded rows are drawn.
    LaunchedEffect(Unit) {
        viewModel.dispatch(ActivityListEvent.ActivityListAction.LoadActivities(limit))
    }
}

/**
 * Draws nothing when items is empty, even if showLoader is set. onRetry is invoked only from the
 * section header's action, so it can fire only when showAction is true.
 */
@Composable
fun ActivityList(
    modifier: Modifier,
    items: ImmutableList<ActivityListItem>,
    onRetry: () -> Unit,
    showLoader: Boolean,
    title: String,
    showAction: Boolean,
    onItemClicked: (id: String) -> Unit,
    limit: Int,
    hideLoader: Boolean
) {
    if (items.isNotEmpty()) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            renderSectionHeader(title, showAction) { onRetry() }
            spacerWidth(16f)
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Only the first [limit] items are shown
                items.forEachIndexed { index, item ->
                    if (index < limit) {
                        // The loop still visits every item. With 25 items and limit 20, indices 0
                        // to 19 render and 20 to 24 are skipped. A limit of zero or less renders
                        // no rows, but the header stays.
                        renderTransactionRow(item, onItemClicked)
                    }
                }
            }
            // The spinner needs both the state's showLoader and the absence of the caller's
            // hideLoader. The child's Center alignment overrides the box's TopStart.
            if (showLoader && !hideLoader) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    drawSecondarySpinner(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

@Composable
fun renderTransactionRow(activity: ActivityListItem, onItemClicked: (id: String) -> Unit) {
    // SpaceBetween puts the icon-and-text group at the start and the amount at the end; a tap
    // anywhere on the row reports the item's id.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onItemClicked(activity.id)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            renderTransactionHeader(activity)

            spacerHeight(12f)
            renderTransactionDetails(activity)
        }
        renderTransactionAmount(activity)
    }
}

@Composable
fun renderTransactionAmount(item: ActivityListItem) {
    // The explicit color argument takes precedence over the color inside style, so outgoing items
    // use secondary and all others primary. FAILED items pass a scale of 0.5, all others 1.
    Text(
        text = item.amount,
        modifier = Modifier.withScale(scale = if (item.status == InputStatus.FAILED) 0.5f else 1f),
        color = if (item.direction == ClaimMode.OUTGOING) ColorTokens.secondary else ColorTokens.primary,
        style = DefaultTypography.bodyText().copy(color = ColorTokens.primary, fontWeight = FontWeight.Medium),
    )
}

@Composable
fun renderTransactionDetails(item: ActivityListItem) {
    // Uses the same status-based scale as the amount, so a failed row's text and amount are scaled
    // alike.
    Column(
        modifier = Modifier.withScale(
            scale = if (item.status == InputStatus.FAILED) 0.5f else 1f
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.title,
            style = MaterialTheme.typography.bodyText().copy(
                color = ColorTokens.primary,
                fontWeight = FontWeight.Medium
            ),
        )
        spacerWidth(2f)
        Text(
            text = item.subtitle,
            style = MaterialTheme.typography.captionText().copy(color = ColorTokens.secondary)
        )
    }
}

@Composable
fun renderTransactionHeader(item: ActivityListItem) {
    // The 48dp box stacks three layers in order: a tinted circle, the icon inset by 10dp, and a
    // status badge in the bottom-end corner that is drawn last so it sits on top.
    Box(
        modifier = Modifier.size(48.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Tinted circular background behind the activity image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    PlatformUtils.parseColorOrDefault(
                        hex = item.color,
                        defaultColor = ColorTokens.accent
                    ).copy(alpha = 0.1f),
                    CircleShape
                )
        )
        // The image has a null content description, so accessibility services skip it.
        val painter = rememberImagePainter(data = item.icon)
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp)
        )
        // Only FAILED and PENDING get a badge; every other status leaves the icon unmarked.
        when (item.status) {
            InputStatus.FAILED -> renderCloseIcon()
            InputStatus.PENDING -> renderProgressIndicator()
            else -> Unit
        }
    }
}

@Composable
fun renderSectionHeader(text: String, showAction: Boolean, onClick: () -> Unit) {
    // The row is skipped entirely when the title is blank and no action is requested. With a
    // single child, SpaceBetween places it at the start, so an action shown without a title sits
    // on the left.
    if (text.isNotBlank() || showAction) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (text.isNotBlank()) {
                Text(
                    text = text,
                    style = MaterialTheme.typography.labelText()
                        .copy(color = ColorTokens.tertiary)
                )
            }
            if (showAction) {
                Row(
                    modifier = Modifier.clickable {
                        onClick()
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.Money_History_Button_Title)
                            .uppercase(Locale.ROOT),
                        style = MaterialTheme.typography.labelText()
                            .copy(color = ColorTokens.secondary)
                    )
                    spacerHeight(8f)
                    // The 24dp chevron gets a faint circular background first; 8dp padding on each
                    // side then leaves 8dp for the glyph (24 minus 2 × 8).
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .background(ColorTokens.secondary.copy(alpha = 0.1f), CircleShape)
                            .padding(8.dp),
                        tint = ColorTokens.secondary
                    )
                }
            }
        }
    }
}

@Composable
fun renderLoadingIndicator() {
    // Fills the width with 24dp padding and centres a 36dp spinner, since the child's Center
    // overrides the box's TopStart.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(24.dp),
        contentAlignment = Alignment.TopStart) {
        drawPrimarySpinner(
            modifier = Modifier
                .size(36.dp)
                .align(Alignment.Center),
            strokeWidth = 6
        )
    }
}

@Composable
fun BoxScope.renderCloseIcon() {
    // The modifier order builds a two-ring badge. The 18dp surface circle comes first, 2dp padding
    // on each side leaves a 14dp highlight circle, and 4dp more leaves 6dp for the close glyph.
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .size(18.dp)
            .background(ColorTokens.surface, CircleShape)
            .padding(2.dp)
            .background(ColorTokens.highlight, CircleShape)
            .padding(4.dp),
        tint = ColorTokens.secondary
    )
}

@Composable
fun BoxScope.renderProgressIndicator() {
    // Uses the same 18dp surface circle as the close badge; 4dp padding on each side leaves 10dp
    // for the spinner.
    drawPrimarySpinner(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .size(18.dp)
            .background(ColorTokens.surface, CircleShape)
            .padding(4.dp),
        strokeWidth = 2
    )
}
