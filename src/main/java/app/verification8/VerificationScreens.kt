/*
 * Builds the Compose screen that shows an external app's verification request and forwards user
 * actions to a view model. ProfileScreen is the entry point: it takes an ExternalAppVerification
 * view state and gets a RecoveryViewModel from Koin unless one is passed in. It lays out a close
 * button, a dimmed illustration, either a loading placeholder or the app card, an optional notice
 * and one action button. ScreenLayout builds the card from ScreenBody's logo slot, VerifiedBadge
 * and HeaderTitle, and ScreenBody picks the logo renderer from the logo's type. All displayed
 * values come from the view state, and every interaction goes back through viewModel.onEvent.
 */
package app.verification8

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.badge.OrbIllustration
import app.badge.gradientForeground
import app.store.RecoveryViewModel
import app.ui.components2.AppButton
import app.ui.components2.ButtonStyle
import app.ui.components2.ContentState
import app.ui.components2.HorizontalSpacer
import app.ui.components2.IconPlacement
import app.ui.components2.LoadingPlaceholder
import app.ui.components2.VerticalSpacer
import app.ui.components3.CloseButton
import app.ui.compose2.ColorTokens
import app.ui.theme.badgeStyle
import app.ui.theme.noticeStyle
import coil.compose.rememberImagePainter
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import verification.VerificationEvent
import verification.ViewState.ExternalAppVerification
import verification.ViewState.ExternalAppVerification.AppLogo.UnknownLogo
import verification.ViewState.ExternalAppVerification.AppLogo.UnverifiedLogo
import verification.ViewState.ExternalAppVerification.AppLogo.VerifiedLogo

// Logo slot of the card: picks the rendering for the kind of logo the app has
@Composable
fun ScreenBody(verification: ExternalAppVerification) {
    // The logo composables are BoxScope extensions, so this box is the scope they align themselves
    // in.
    Box(modifier = Modifier.size(50.dp)) {
        // UnknownLogo goes through ProfileLogo, which draws it the same way as an UnverifiedLogo,
        // and any other logo value leaves the slot empty.
        when (val logo = verification.logo) {
            is UnverifiedLogo -> LogoImage(logo)
            is VerifiedLogo -> ProjectIcon(logo)
            is UnknownLogo -> ProfileLogo(logo)
            else -> Unit
        }
    }
}

/**
 * Shows the request description across the full width in the secondary text color, using
 * typography j.
 */
@Composable
fun HeaderTitle(verification: ExternalAppVerification) {
    Text(
        text = verification.description,
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.j.copy(
            color = ColorTokens.textSecondary,
        ),
    )
}

@Composable
fun ScreenLayout(verification: ExternalAppVerification) {
    // The rounded background is applied before padding, so the 16dp padding falls inside the
    // colored card rather than around it.
    Column(
        modifier = Modifier
            .background(ColorTokens.cardBackground, RoundedCornerShape(16.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // logo + name + verification badge
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            ScreenBody(verification)
            HorizontalSpacer(12.dp)
            Column {
                Text(
                    text = verification.appName,
                    style = MaterialTheme.typography.h.copy(
                        color = ColorTokens.textPrimary,
                    ),
                )
                VerticalSpacer(4.dp)
                // The badge follows only isVerified, so it is set apart from whichever kind of
                // logo is shown.
                VerifiedBadge(verification.isVerified)
            }
        }

        // The divider with equal spacing on both sides separates the identity row from the
        // description below it.
        VerticalSpacer(16.dp)
        Divider()
        VerticalSpacer(16.dp)
        HeaderTitle(verification)
    }
}

@Composable
fun ProfileScreen(viewState: ExternalAppVerification, viewModel: RecoveryViewModel = koinViewModel()) {
    // The padding comes after verticalScroll in the modifier chain, so the 24dp inset is part of
    // the scrolled content and scrolls with it.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Close button at top right
        CloseButton(
            modifier = Modifier.align(Alignment.End),
            onClick = { viewModel.onEvent(VerificationEvent.Back) },
        )

        // Orb illustration
        VerticalSpacer(36.dp)
        // The illustration is static and drawn at half opacity inside a fixed 150dp height.
        Box(modifier = Modifier.height(150.dp).alpha(0.5f)) {
            OrbIllustration(isAnimated = false, isFilled = true)
        }

        // Content
        VerticalSpacer(60.dp)
        // While loading, the placeholder replaces the whole card, so no app name, logo or badge is
        // shown until isLoading is false.
        if (viewState.isLoading) {
            LoadingPlaceholder()
        } else {
            ScreenLayout(viewState)
        }

        // Notice shown while the request can't be completed yet
        if (!viewState.isEligible && !viewState.isLoading) {
            VerticalSpacer(4.dp)
            // The notice gets its own rounded background with padding inside it, matching the card
            // style above it.
            Text(
                text = viewState.notice,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorTokens.noticeBackground, RoundedCornerShape(16.dp))
                    .padding(16.dp),
                style = MaterialTheme.typography.noticeStyle().copy(
                    color = ColorTokens.noticeText,
                ),
            )
        }

        // Actions
        VerticalSpacer(32.dp)
        // The icon has three cases: loading gives a spinner in a disabled button, not loading and
        // eligible gives the ic_worldid drawable, and not loading and not eligible gives no icon.
        // The tap sends viewState.buttonEvent, so the view state decides what the button does.
        AppButton(
            style = ButtonStyle.Primary(),
            enabled = !viewState.isLoading,
            icon = if (!viewState.isLoading && !viewState.isEligible) {
                IconPlacement.None
            } else {
                IconPlacement.Visible(
                    if (viewState.isLoading) {
                        ContentState.Custom { CircularProgressIndicator() }
                    } else {
                        ContentState.Resource(R.drawable.ic_worldid)
                    },
                )
            },
            text = viewState.buttonText,
            horizontalPadding = 0.dp,
            onClick = { viewModel.onEvent(viewState.buttonEvent) },
        )

        VerticalSpacer(12.dp)
    }

    // Notify view model on appear
    LaunchedEffect(Unit) {
        // With the Unit key this runs once, when the screen enters composition, and later view
        // state changes do not send appearEvent again.
        viewModel.onEvent(viewState.appearEvent)
    }
}

@Composable
fun BoxScope.ProfileLogo(logo: UnknownLogo) {
    // Wraps the label in an UnverifiedLogo so unknown logos reuse the same round text rendering.
    LogoImage(UnverifiedLogo(logo.label))
}

// Text logo drawn with a gradient over a round background
@Composable
fun BoxScope.LogoImage(logo: UnverifiedLogo) {
    // The 92dp container is pinned to the top center of the enclosing box, and both the circle and
    // the label are centered inside it.
    Box(modifier = Modifier.align(Alignment.TopCenter).size(92.dp)) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(92.dp)
                .background(ColorTokens.logoBackground, CircleShape),
        )

        // gradientForeground paints the label with a linear gradient from gradientStart to
        // gradientEnd instead of a flat color.
        Text(
            text = logo.label,
            modifier = Modifier.align(Alignment.Center).gradientForeground(
                Brush.linearGradient(
                    listOf(
                        ColorTokens.gradientStart,
                        ColorTokens.gradientEnd,
                    ),
                ),
            ),
            style = MaterialTheme.typography.a,
        )
    }
}

@Composable
fun VerifiedBadge(verified: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The same flag picks both the badge drawable and its string resource, so the icon and the
        // label always agree.
        val icon = if (verified) R.drawable.ic_verified_badge else R.drawable.ic_unverified_badge
        Image(painter = painterResource(icon), contentDescription = "Verification badge", modifier = Modifier.size(16.dp))
        HorizontalSpacer(2.dp)
        Text(
            text = if (verified) stringResource(R.string.Lanbetor_WorldID_Drawer_request_Badge) else stringResource(R.string.Lanbetor_WorldID_Drawer_Not_Verified_Badge),
            style = MaterialTheme.typography.badgeStyle().copy(
                color = ColorTokens.textSecondary,
            ),
        )
    }
}

// Remote project icon with a placeholder while loading or on error
@Composable
fun BoxScope.ProjectIcon(logo: VerifiedLogo) {
    // Coil loads logo.url and shows the placeholder drawable while the request is running. It
    // shows the same drawable if the request fails.
    Box(modifier = Modifier.align(Alignment.TopCenter).size(92.dp)) {
        // ContentScale.Crop scales the image to fill the whole 92dp square and cuts off whatever
        // overflows.
        Image(
            painter = rememberImagePainter(
                data = logo.url,
                builder = {
                    b()
                    placeholder(R.drawable.ic_world_id_project_placeholder)
                    error(R.drawable.ic_world_id_project_placeholder)
                },
            ),
            contentDescription = "Project icon",
            modifier = Modifier
                .align(Alignment.Center)
                .size(92.dp)
                .background(ColorTokens.logoBackground, CircleShape),
            contentScale = ContentScale.Crop,
        )
    }
}
