/*
 * Builds the support screen in Jetpack Compose. SupportScreen collects the view model's state flow
 * and hands its title, section title, ticket list and help-center item to the stateless
 * SupportLayout. Every user action there comes back as a lambda that dispatches one event to the
 * view model. A non-empty ticket list gives a lazy list: a help-center header and a start-new row,
 * then one card per ticket. An empty list gives a centred empty state with the help center and a
 * contact link. The screen dispatches an opened event when it enters composition and a closed
 * event when it leaves.
 */
package app.feedback

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import coil.compose.rememberImagePainter
import com.lanbetor.R
import app.ui.components2.AppBar
import app.ui.components2.AppButton
import components.CircleIconButton
import app.ui.components2.HorizontalSpacer
import components.IconBadge
import components.IconStyle
import app.ui.components2.SystemBarsColor
import app.ui.components2.VerticalSpacer
import app.ui.components2.noRippleClickable
import app.ui.modifiers.coloredShadow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import supportaction.SupportScreenEvent
import supportaction.TicketListEvent
import app.support.model.HelpCenterItem
import app.support.model.TicketAvatar
import app.support.model.TicketListItem as SupportTicket
import app.support.model.TicketListUiState as SupportState
import kotlinx.collections.immutable.ImmutableList
import app.ui.compose2.ColorTokens
import theme.StatusBackground
import theme.StatusBackgroundClosed
import theme.StatusText
import theme.StatusTextClosed
import theme.SurfacePrimary
import theme.SurfaceSecondary
import app.ui.compose2.TextPrimary
import app.ui.compose2.TextSecondary
import theme.UnreadBackground
import app.ui.compose2.bodyText
import theme.bodyTextSmall
import theme.overlineLabel
import theme.smallLabel
import hs.TicketEvent
import app.store.LocalStateViewModel

/**
 * Every branch occupies the same 24.dp square with the avatar's colour as a circle; only what sits
 * on top differs: initials, nothing, or a remote image.
 */
@Composable
fun StateStateCompose(state: SupportTicket) {
    // Picks the 24.dp avatar for the ticket's last message.
    when (val avatar = state.avatar) {
        is TicketAvatar.Initial -> {
            // The 4.dp padding inside the 24.dp circle leaves a 16.dp box for the initials, which
            // TextAlign.Center keeps centred.
            Text(
                text = avatar.initials,
                modifier = Modifier
                    .size(24.dp)
                    .background(avatar.color, CircleShape)
                    .padding(4.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.smallLabel.copy(
                    color = SurfacePrimary,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }

        is TicketAvatar.Random -> {
            // No agent yet: only the circle in the ticket's colour.
            Box(modifier = Modifier.size(24.dp).background(avatar.color, CircleShape))
        }

        is TicketAvatar.Url -> {
            // The painter is remembered here, inside this composable, so recomposition reuses the
            // same painter for the same URL instead of starting a new one.
            val painter = rememberImagePainter(avatar.url)
            // AvatarImage takes the painter as a lambda, so it only receives the painter created
            // above and creates nothing itself.
            AvatarImage(avatar.color) { painter }
        }
    }
}

/**
 * Shown by SupportLayout only when the ticket list is empty; in this state the contact label is
 * the only place that starts a new ticket, because StartNewButton appears only in TicketList.
 */
@Composable
fun NoTicketsContent(
    helpCenterData: HelpCenterItem,
    onBrowseArticlesClicked: () -> Unit,
    onNewTicketClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HelpCenter(
            item = helpCenterData,
            onBrowseArticlesClicked = onBrowseArticlesClicked,
        )
        VerticalSpacer(24.dp)
        // Tapping this label has no ripple and calls onNewTicketClicked, which SupportScreen turns
        // into a new-ticket event.
        Text(
            text = stringResource(R.string.Settings_Support_Screen_Contact_Support_Label),
            modifier = Modifier.noRippleClickable { onNewTicketClicked() },
            style = MaterialTheme.typography.subtitle2.copy(color = TextSecondary),
        )
    }
}

/**
 * Used both by the empty state and as the list header; the optional modifier is applied only to
 * the outer column, before fillMaxWidth.
 */
@Composable
fun HelpCenter(
    modifier: Modifier = Modifier,
    item: HelpCenterItem,
    onBrowseArticlesClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 64.dp badge holding an 18.dp support icon, with its background at 30% alpha.
        IconBadge(
            IconStyle.Badge.Neutral,
            R.drawable.ic_support,
            size = 64.dp,
            iconSize = 18.dp,
            backgroundAlpha = 0.3f,
        )
        VerticalSpacer(24.dp)
        Text(
            text = item.title,
            style = MaterialTheme.typography.h2.copy(color = TextPrimary),
        )
        VerticalSpacer(16.dp)
        Text(
            text = item.subtitle,
            style = MaterialTheme.typography.body2.copy(color = TextSecondary),
        )
        VerticalSpacer(32.dp)
        // Forwards onBrowseArticlesClicked unchanged, so both layouts reach the same browse event.
        AppButton(
            text = stringResource(R.string.Settings_Support_Screen_Browse_Articles_Label),
            height = 54.dp,
            onClick = onBrowseArticlesClicked,
        )
    }
}

/**
 * Calls the painter lambda once per composition; the coloured circle is drawn under the image, so
 * it shows wherever the painter draws nothing, and Crop fills the whole 24.dp square.
 */
@Composable
fun AvatarImage(
    backgroundColor: Color,
    painter: () -> Painter,
) {
    Image(
        painter = painter(),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .background(backgroundColor, CircleShape),
        contentScale = ContentScale.Crop,
    )
}

/**
 * The default view model comes from Koin under the "settings/support" qualifier; all callbacks
 * below only dispatch events and never change state directly.
 */
@Composable
fun SupportScreen(
    viewModel: LocalStateViewModel<SupportState> = koinViewModel(qualifier = named("settings/support")),
) {
    // Delegated with by, so each new emission of stateFlow recomposes this function with fresh
    // title, tickets and help-center data.
    val state by viewModel.stateFlow.collectAsState()

    // Each lambda maps one UI action to one event; a ticket click forwards the requestId string
    // that TicketItem passes up.
    SupportLayout(
        title = state.title,
        ticketListTitle = state.sectionTitle,
        onClose = {
            viewModel.dispatch(SupportScreenEvent.CloseClicked)
        },
        onBrowseArticlesClicked = {
            viewModel.dispatch(SupportScreenEvent.BrowseArticlesClicked)
        },
        onNewTicketClicked = {
            viewModel.dispatch(TicketEvent.NewTicketClicked(null))
        },
        onTicketClicked = {
            viewModel.dispatch(TicketListEvent.TicketClicked(it))
        },
        tickets = state.tickets,
        helpCenterData = state.helpCenter,
    )
    SystemBarsColor()

    // Keyed on Unit, so ScreenOpened is dispatched once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.dispatch(SupportScreenEvent.ScreenOpened)
    }
    // Also keyed on Unit, so the onDispose callback is registered once and runs only when the
    // screen leaves composition, pairing ScreenClosed with ScreenOpened.
    DisposableEffect(Unit) {
        SupportScreenDisposable(viewModel)
    }
}

/**
 * Stateless: everything it shows comes from its parameters. onClose and onBrowseArticlesClicked
 * default to the do-nothing objects, so callers may leave them out.
 */
@Composable
fun SupportLayout(
    title: String,
    ticketListTitle: String,
    onClose: () -> Unit = NoOpAction,
    onBrowseArticlesClicked: () -> Unit = NoOpCallback,
    onNewTicketClicked: () -> Unit,
    onTicketClicked: (String) -> Unit,
    tickets: ImmutableList<SupportTicket>,
    helpCenterData: HelpCenterItem,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
    ) {
        // The app bar holds TitleBar, whose close button is the only caller of onClose.
        AppBar(backgroundColor = SurfacePrimary) {
            TitleBar(
                onClick = onClose,
                title = title,
            )
        }

        // The ticket count alone chooses the layout: for example, 0 tickets gives a 160.dp gap and
        // then NoTicketsContent, while 1 or more gives TicketList.
        if (tickets.isNotEmpty()) {
            TicketList(
                helpCenterData = helpCenterData,
                onBrowseArticlesClicked = onBrowseArticlesClicked,
                tickets = tickets,
                ticketListTitle = ticketListTitle,
                onTicketClicked = onTicketClicked,
                onNewTicketClicked = onNewTicketClicked,
            )
        } else {
            VerticalSpacer(160.dp)
            NoTicketsContent(
                helpCenterData = helpCenterData,
                onBrowseArticlesClicked = onBrowseArticlesClicked,
                onNewTicketClicked = onNewTicketClicked,
            )
        }
    }
}

@Composable
fun TicketList(
    helpCenterData: HelpCenterItem,
    onBrowseArticlesClicked: () -> Unit,
    tickets: ImmutableList<SupportTicket>,
    ticketListTitle: String,
    onTicketClicked: (String) -> Unit,
    onNewTicketClicked: () -> Unit,
) {
    // The list fills the space below the app bar, and its scroll state is remembered so
    // recomposition keeps the scroll position.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyListState(),
    ) {
        // The help center and the start-new row form a single item, so they scroll away together
        // above the tickets.
        item {
            HelpCenter(
                item = helpCenterData,
                onBrowseArticlesClicked = onBrowseArticlesClicked,
            )
            StartNewButton(
                text = ticketListTitle,
                onClick = onNewTicketClicked,
            )
        }

        // One card per ticket in list order; no key is given, so items are identified by their
        // position.
        items(tickets) { ticket ->
            TicketItem(
                viewTicket = ticket,
                onTicketClicked = onTicketClicked,
            )
        }

        // A trailing 24.dp item keeps the last card off the bottom edge.
        item {
            VerticalSpacer(24.dp)
        }
    }
}

/**
 * Modifier order shapes the card: the outer 24.dp and 16.dp padding form margins outside the
 * shadow and background. Clipping comes before the click handler, so the tappable area is the
 * rounded card. The final 20.dp padding insets only the content. A tap passes the ticket's
 * requestId to onTicketClicked.
 */
@Composable
fun TicketItem(
    viewTicket: SupportTicket,
    onTicketClicked: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(vertical = 16.dp)
            .coloredShadow()
            .background(SurfacePrimary, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .noRippleClickable { onTicketClicked(viewTicket.requestId) }
            .padding(20.dp),
    ) {
        // SpaceBetween puts the status chip at the start and the unread pill at the end; when the
        // pill is hidden, the chip stands alone at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Status chip colours animate between the open and closed look
            val statusBackground by animateColorAsState(
                if (!viewTicket.isStatusActive) StatusBackgroundClosed else StatusBackground
            )
            val statusText by animateColorAsState(
                if (!viewTicket.isStatusActive) StatusTextClosed else StatusText
            )
            // The 100.dp corner radius exceeds half the chip's height, so the chip is drawn as a
            // pill.
            Box(
                modifier = Modifier.background(statusBackground, RoundedCornerShape(100.dp)),
            ) {
                Text(
                    text = viewTicket.status,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    style = MaterialTheme.typography.smallLabel.copy(color = statusText),
                )
            }

            // The pill appears only when isUnreadDotVisible is true, and shows
            // possibleTotalUnreadMessages as plain text, for example 3 becomes "3".
            if (viewTicket.isUnreadDotVisible) {
                Row(
                    modifier = Modifier
                        .background(UnreadBackground, RoundedCornerShape(100.dp))
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_chat),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = SurfacePrimary,
                    )
                    HorizontalSpacer(8.dp)
                    Text(
                        text = viewTicket.possibleTotalUnreadMessages.toString(),
                        style = MaterialTheme.typography.smallLabel.copy(color = SurfacePrimary),
                    )
                }
            }
        }

        VerticalSpacer(16.dp)
        Text(
            text = viewTicket.title,
            style = MaterialTheme.typography.smallLabel.copy(color = TextPrimary),
        )
        VerticalSpacer(4.dp)
        Text(
            text = viewTicket.subtitle,
            style = MaterialTheme.typography.bodyText.copy(color = TextSecondary),
        )
        VerticalSpacer(16.dp)

        // The avatar and the last message are vertically centred against each other.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StateStateCompose(viewTicket)
            HorizontalSpacer(8.dp)
            // The last message is cut to one line with an ellipsis, so long messages never make
            // the card taller.
            Text(
                text = viewTicket.lastMessage,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyTextSmall.copy(color = TextSecondary),
            )
        }
    }
}

/**
 * The Box overlays the close button at the start and the title at the centre, so the title is
 * centred on the full width, not on the space left by the button.
 */
@Composable
fun TitleBar(
    onClick: () -> Unit,
    title: String,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The close button passes onClick straight through, with text and surface colours given
        // positionally.
        CircleIconButton(
            Modifier.align(Alignment.CenterStart),
            TextPrimary,
            SurfaceSecondary,
            onClick,
            iconRes = R.drawable.ic_close_white,
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.h3.copy(color = TextPrimary),
        )
    }
}

/**
 * The row puts the section title at the start and the start-new label at the end; only the label
 * is clickable.
 */
@Composable
fun StartNewButton(
    text: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.overlineLabel.copy(
                color = TextSecondary,
                letterSpacing = 0.1.em,
            ),
        )
        // Uses the same style and spacing as the section title, coloured with the accent token so
        // it reads as the action.
        Text(
            text = stringResource(R.string.Settings_Support_Screen_Start_New_Label),
            modifier = Modifier.noRippleClickable { onClick() },
            style = MaterialTheme.typography.overlineLabel.copy(
                color = ColorTokens.accent,
                letterSpacing = 0.1.em,
            ),
        )
    }
}

/** When the support screen leaves composition, its ticket list stops being polled. */
fun DisposableEffectScope.SupportScreenDisposable(viewModel: LocalStateViewModel<SupportState>): DisposableEffectResult =
    onDispose { viewModel.dispatch(SupportScreenEvent.ScreenClosed) }
