/*
 * Renders the grant details screen for one grant id. The screen collects that grant's view state
 * from a MappedViewStore and lays it out as a scrollable, centred column: a cheque card, heading,
 * date range, status pill, and an optional subtitle and item list. An app bar sits over the
 * column, and its elevation follows the column's scroll position. The close button and the system
 * back gesture both dispatch GrantsAction.Resume to the same store.
 */
package app.grant.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.grant.state.GrantsAction
import app.grant.state.LanbetorGrantState
import grant.viewstate.GrantViewState
import app.dorralor.GrantChequeCard
import app.store.MappedViewStore
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.HorizontalSpacer
import app.ui.components2.SystemBarColor
import app.ui.components2.VerticalSpacer
import app.ui.components2.rememberIsScrolled
import app.ui.modifiers.applyIf
import app.ui.modifiers.safeAreaPadding
import app.ui.compose2.ColorTokens
import app.ui.theme.grantItemStyle
import app.ui.theme.statusStyle
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The root grant view.
 */
@Composable
fun GrantDetailsScreen(
    // The ID of the item to observe.
    grantId: String,

    // The view store for this screen.
    viewStore: MappedViewStore<String, LanbetorGrantState, GrantViewState> =
        koinViewModel(qualifier = named("grant-details?grantId={GRANT_ID}"))
) {
    // Each emission of the grant's flow recomposes the screen. The collected value can be null,
    // which is why the next line needs a fallback.
    val viewState by viewStore.stateFlow(grantId).collectAsState()
    // GrantViewState.EMPTY stands in until the store emits a state for this id. The trailing
    // lambda becomes drawScreen's onBackClicked, wired to the close button.
    drawScreen(viewState ?: GrantViewState.EMPTY) {
        viewStore.dispatch(GrantsAction.Resume)
    }

    // System back sends the same action as the close button, so every exit from the screen reaches
    // the store the same way.
    BackHandler {
        viewStore.dispatch(GrantsAction.Resume)
    }

    SystemBarColor()
}

@Composable
private fun drawHeading(viewState: GrantViewState) {
    // The heading is limited to one line and ellipsized, so a long heading cannot push the content
    // below it down.
    Text(
        text = viewState.heading,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.h1.copy(color = ColorTokens.PrimaryText),
    )
}

@Composable
fun drawTitle(viewState: GrantViewState) {
    Text(
        text = viewState.dateRangeLabel,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.body2.copy(color = ColorTokens.TitleText),
    )
}

@Composable
private fun drawSubtitle(viewState: GrantViewState) {
    // This text has no maxLines, so unlike the heading and date range, the subtitle wraps over as
    // many lines as it needs.
    Text(
        text = viewState.subtitle,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1.copy(color = ColorTokens.SecondaryText),
    )
}

@Composable
private fun drawScreen(viewState: GrantViewState, onBackClicked: () -> Unit) {
    // One scroll state drives both the column's verticalScroll and rememberIsScrolled, which ties
    // the app bar's elevation to how far the column has scrolled.
    val scrollState = rememberScrollState()

    // Inside this Box the AppBar is declared after the Column, so it is drawn on top of the
    // scrolling content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .safeAreaPadding(),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .verticalScroll(scrollState)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VerticalSpacer(120)
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                GrantChequeCard(
                    modifier = Modifier.size(90.dp),
                    state = viewState.chequeCard,
                )
            }

            VerticalSpacer(81)
            drawHeading(viewState = viewState)

            VerticalSpacer(8)
            drawTitle(viewState = viewState)

            VerticalSpacer(20)
            drawStatusRow(viewState = viewState)

            // The spacer sits inside the condition, so a hidden subtitle leaves no empty gap
            // behind.
            if (viewState.showSubtitle) {
                VerticalSpacer(40)
                drawSubtitle(viewState = viewState)
            }

            // The item list follows the same pattern: its spacer and content appear together or
            // not at all.
            if (viewState.showItems) {
                VerticalSpacer(48)
                drawItemList(viewState = viewState)
            }

            // This trailing space is always added after the last visible section.
            VerticalSpacer(90)
        }

        val isScrolled = rememberIsScrolled(scrollState)
        // elevated reads the remembered scroll flag, so the bar redraws when scrolling starts or
        // returns to the top.
        AppBar(
            backgroundColor = ColorTokens.Background,
            showDivider = false,
            elevated = isScrolled.value,
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                BackButton(
                    iconColor = ColorTokens.PrimaryText,
                    backgroundColor = ColorTokens.Outline,
                    onClick = onBackClicked,
                    iconRes = R.drawable.ic_close_white,
                )
            }
        }
    }
}


@Composable
private fun drawStatusRow(viewState: GrantViewState) {
    // An empty statusText removes the whole pill, icon included, even when statusIcon is set.
    if (viewState.statusText.isNotEmpty()) {
        // Modifier order matters here. The rounded background is painted first, the optional
        // border goes on the same shape, and padding comes last so it insets only the content.
        // With an icon, the 6dp start padding plus the 24dp icon and 8dp spacer come before the
        // text. Without an icon, the text starts 12dp in.
        val modifier = Modifier
            .background(viewState.statusBackgroundColor, RoundedCornerShape(24.dp))
            .applyIf(viewState.hasStatusBorder, GradientBrush)
            .padding(
                start = if (viewState.statusIcon != null) 6.dp else 12.dp,
                top = 6.dp,
                end = 12.dp,
                bottom = 6.dp,
            )

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // statusIcon holds a drawable resource id. The icon is tinted with statusColor, the
            // same colour the text uses.
            viewState.statusIcon?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = "Status icon",
                    modifier = Modifier.size(24.dp),
                    tint = viewState.statusColor
                )
                HorizontalSpacer(8)
            }

            Text(
                text = viewState.statusText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.statusStyle().copy(color = viewState.statusColor)
            )
        }
    }
}

@Composable
fun drawItemList(viewState: GrantViewState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The index is needed only for deciding where dividers go.
        viewState.items.forEachIndexed { index, grantViewData ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp)
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // SpaceBetween pushes the title to the left edge and the subtitle to the right.
                // Each is cut to one ellipsized line.
                Text(
                    text = grantViewData.title,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.grantItemStyle()
                        .copy(color = ColorTokens.SecondaryText)
                )

                Text(
                    text = grantViewData.subtitle,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.grantItemStyle()
                        .copy(color = ColorTokens.PrimaryText, fontWeight = FontWeight.W600)
                )
            }

            // A divider follows every row except the last. With three items, dividers come after
            // indices 0 and 1, and an empty list draws nothing. Dividers are separate Column
            // children, so the 16dp spacedBy gap also appears between each row and its divider.
            if (index != viewState.items.size - 1) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorTokens.Outline,
                    thickness = 1.dp
                )
            }
        }
    }
}
