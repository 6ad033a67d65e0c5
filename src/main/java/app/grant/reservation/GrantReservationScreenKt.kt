/*
 * Renders the grant reservation screen from a Koin-provided view model, whose state flow drives a
 * stateless content composable while each user callback becomes a GrantsAction dispatch. On
 * entering composition it dispatches a load action carrying the grant id and legal flag. The
 * content layers a scrollable column, an app bar and a bottom panel inside one Box, and the bottom
 * panel is picked by the reservation status. Sharing runs from RewardShareButton through the
 * shared capture controller into the Capturable callback, which hands a bitmap to onShare. Several
 * helpers start a remembered flag at false and set it to true in a LaunchedEffect, so their
 * Crossfade animates once on entry.
 */
package app.grant.reservation

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.modifiers.screenBackground
import app.grant.state.GrantsAction
import app.grant.ui.ShieldOverlay
import app.dorralor.GrantChequeCard
import app.dorralor.GrantChequeCardType as GrantType
import app.grants.ui.RewardShareButton
import app.orb.reservation.ReservationViewState
import app.orb.reservation.ReservationViewState.ReservationStatus
import app.store.LocalStateViewModel
import app.ui.components2.AppBar
import app.ui.components2.CircleIconButton
import app.ui.components2.HorizontalSpacer
import app.ui.components2.LoadingIndicator
import app.ui.components2.VerticalSpacer
import app.ui.components2.rememberIsScrolled
import app.ui.components2.reportColorState
import app.ui.compose2.ColorTokens
import app.ui.theme.labelMedium
import com.lanbetor.R
import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * Shorthand for ReservationViewState, used in the helper signatures below.
 */
private typealias S = ReservationViewState

/**
 * Connects the view model to GrantReservationContent and maps each callback to the matching
 * GrantsAction.
 */
@Composable
fun GrantReservationScreen(
    grantId: String,
    showLegal: Boolean = false,
    viewModel: LocalStateViewModel<ReservationViewState> = koinViewModel(
        qualifier = named("grant-reservation?grantId={GRANT_ID}&showLegal={SHOW_LEGAL}"),
    ),
) {
    // Each emission of the state flow recomposes the content with the new state.
    val state by viewModel.stateFlow.collectAsState()

    GrantReservationContent(
        state = state,
        onRetry = { viewModel.dispatch(GrantsAction.Retry) },
        onReserve = { viewModel.dispatch(GrantsAction.ReserveGrant(it)) },
        onPause = { viewModel.dispatch(GrantsAction.Pause) },
        onClose = { viewModel.dispatch(GrantsAction.Close) },
        onShare = { viewModel.dispatch(GrantsAction.ShareWithFriends(it)) },
    )

    // Keyed on Unit, so the load dispatch runs once per entry into composition rather than on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.dispatch(GrantsAction.LoadGrantReservationInfo(grantId, showLegal)) }
    reportColorState()

    // While this screen is composed, system back is intercepted and dispatches Opened instead of
    // the default back navigation.
    BackHandler { viewModel.dispatch(GrantsAction.Opened) }
}

@Composable
fun GrantReservationContent(
    state: S,
    onRetry: () -> Unit,
    onReserve: (String) -> Unit,
    onPause: () -> Unit,
    onClose: () -> Unit,
    onShare: (Bitmap) -> Unit,
) {
    // The same controller is passed to Capturable and to the share button, so calling capture()
    // there triggers onCaptured here.
    val captureController = rememberCaptureController()
    val scrollState = rememberScrollState()
    // Reused as the side padding of the texts and the share button, and as the vertical padding of
    // the bottom panel.
    val horizontalPadding = 24.dp
    Box(Modifier.fillMaxSize().screenBackground()) {
        Column(
            modifier = Modifier.verticalScroll(scrollState).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The AppBar is drawn after this Column in the same Box and overlays it, so the top
            // spacer keeps the card below the bar.
            VerticalSpacer(120)
            // The card is captured as an image so that it can be shared
            Capturable(
                controller = captureController,
                onCaptured = { bitmap, error ->
                    if (bitmap != null && error == null) {
                        onShare(bitmap.asAndroidBitmap())
                    }
                },
            ) {
                // While loading, the spinner sits inside Capturable in place of the card.
                if (!state.isLoading) {
                    GrantChequeCard(Modifier, state.dorraLor)
                } else {
                    LoadingIndicator(progressColor = ColorTokens.accent)
                }
            }
            VerticalSpacer(50)
            // Keyed on status, so a status change cross-fades the illustration.
            Crossfade(targetState = state.status) { status ->
                StatusIllustration(status)
            }
            Text(
                text = state.title,
                modifier = Modifier.padding(horizontal = horizontalPadding),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(color = ColorTokens.textPrimary),
            )
            VerticalSpacer(16)
            Text(
                text = state.description,
                modifier = Modifier.padding(horizontal = horizontalPadding),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1.copy(color = ColorTokens.textSecondary),
            )
            VerticalSpacer(30)
            // Only Confirmed shows the share button; every other status fades to empty content.
            Crossfade(
                targetState = state.status,
                modifier = Modifier.padding(horizontal = horizontalPadding),
            ) { status ->
                if (status == ReservationStatus.Confirmed) {
                    RewardShareButton { captureController.capture() }
                }
            }
            // Leaves scroll room so the bottom-aligned panel does not cover the last content.
            VerticalSpacer(190)
        }
        // Elevation is raised only once the column has been scrolled.
        val isScrolled by rememberIsScrolled(scrollState)
        AppBar(
            backgroundColor = ColorTokens.accent,
            showDivider = false,
            elevated = isScrolled,
        ) {
            Box(Modifier.fillMaxWidth()) {
                CircleIconButton(
                    backgroundColor = ColorTokens.textPrimary,
                    tint = ColorTokens.iconTint,
                    onClick = onRetry,
                    icon = R.drawable.ic_close_white,
                )
            }
        }
        // Aligned to the bottom of the outer Box, drawn over the scrolling column.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 12.dp, vertical = horizontalPadding),
            contentAlignment = Alignment.TopCenter,
        ) {
            // NotStarted, Loading, Confirmed, Failed and Pending each pick a panel; any other
            // status falls to the else branch and shows nothing.
            Crossfade(targetState = state.status) { status ->
                when (status) {
                    ReservationStatus.NotStarted -> ExpandablePanel(state, onReserve)
                    ReservationStatus.Loading -> MessageBody(state)
                    ReservationStatus.Confirmed -> DismissibleBanner(state, onPause)
                    // Failed and Pending share StatusDetail, which takes the status so that it can
                    // decide whether retry is offered.
                    ReservationStatus.Failed, ReservationStatus.Pending ->
                        StatusDetail(state, status, onReserve, onClose)
                    else -> {}
                }
            }
        }
    }
}

/**
 * isExpanded is false on the first frame and becomes true in the LaunchedEffect, so the Crossfade
 * animates from the collapsed to the expanded toolbar once on entry.
 */
@Composable
fun ExpandablePanel(state: S, onReserve: (String) -> Unit) {
    val isExpanded = remember { mutableStateOf(false) }
    // The result of ToolbarContent(state, onReserve) is called with the current expanded flag.
    Crossfade(targetState = isExpanded.value) { expanded ->
        ToolbarContent(state, onReserve)(expanded)
    }
    LaunchedEffect(Unit) { isExpanded.value = true }
}

/**
 * Loading panel that shows a spinner beside the state's button label, centred in a full-width row.
 */
@Composable
fun MessageBody(state: S) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LoadingIndicator(strokeWidth = 3.dp)
        HorizontalSpacer(12.dp)
        Text(
            text = state.buttonLabel,
            style = MaterialTheme.typography.labelMedium.copy(color = ColorTokens.textSecondary),
        )
    }
}

/**
 * Wraps StatusContent in ShieldOverlay and works out the retry and dashed flags from the status
 * and the grant type.
 */
@Composable
fun StatusDetail(
    state: S,
    status: ReservationStatus,
    onReserve: (String) -> Unit,
    onClose: () -> Unit,
) {
    // Example: Pending with isEnabled true gives showRetry true; Failed always gives false,
    // whatever isEnabled holds.
    val showRetry = status is ReservationStatus.Pending && state.isEnabled
    val grantType = state.dorraLor.type
    // Genesis grants are shown without the overlay
    val isRegularGrant = grantType != GrantType.GENESIS && grantType != GrantType.GENESIS_RESERVED
    // The overlay is still drawn for GENESIS and GENESIS_RESERVED, but with dashed false; it is
    // also false for any grant while loading.
    ShieldOverlay(dashed = isRegularGrant && !state.isLoading) {
        StatusContent(state, showRetry, onReserve, onClose)
    }
}

/**
 * Modifier order matters: size sets the circle, background fills it, then padding insets the
 * glyph. SMALL gives a 24dp circle with an 8dp glyph, LARGE a 48dp circle with a 16dp glyph.
 */
@Composable
fun FailureIcon(size: FailureIconSize, iconRes: Int, backgroundColor: Color) {
    val iconSize = when (size) {
        FailureIconSize.SMALL -> 24.dp
        FailureIconSize.LARGE -> 48.dp
    }
    val iconPadding = when (size) {
        FailureIconSize.SMALL -> 8.dp
        FailureIconSize.LARGE -> 16.dp
    }
    Icon(
        painter = painterResource(iconRes),
        contentDescription = "failure icon",
        modifier = Modifier.size(iconSize).background(backgroundColor, CircleShape).padding(iconPadding),
        tint = ColorTokens.accent,
    )
}

/**
 * Follows the same entry pattern as ExpandablePanel: visible starts false and is set to true after
 * the first composition, and BannerContent receives the flag.
 */
@Composable
fun DismissibleBanner(state: S, onPause: () -> Unit) {
    val visible = remember { mutableStateOf(false) }
    Crossfade(targetState = visible.value) { isVisible ->
        BannerContent(state, onPause, isVisible)
    }
    LaunchedEffect(Unit) { visible.value = true }
}
