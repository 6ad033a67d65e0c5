/*
 * Builds the onboarding welcome screen in Compose and connects it to a store. showWelcomeScreen
 * collects the store's WelcomeState and turns each user gesture into an action sent through
 * onAction. It passes both to showWelcomeContent, which never touches the store and can be
 * composed from state alone. That content stacks showHeader (background, support shortcut, logo
 * and texts) above showButtons (consent checkbox and two action buttons). The checkbox and both
 * buttons read privacyAndUserTermsAccepted from the same state, so a consent toggle only shows
 * once the store emits a new state.
 */
package app.onboarding3

import accountrecovery.WelcomeEvent
import accountrecovery.WelcomeState
import app.state2.AppState
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver
import badge.countBadge
import com.lanbetor.R
import app.ui.components2.CircularLoader
import app.ui.components2.SystemBarColor
import app.ui.components2.VerticalSpacer
import app.consent2.SignupCheckbox
import app.backup.flow.NavigationAction
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import session.SessionEvent
import app.ui.compose2.ColorTokens
import theme.buttonDescription
import theme.buttonTitle
import theme.headline
import app.store.BaseViewStore
import app.store.onAction
import app.store.state

/**
 * Draws a 36dp circular tap target holding the support icon, or nothing at all while visible is
 * false; the icon's badge is built from the text measurer and unreadCount.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun showSupportChat(
    modifier: Modifier,
    visible: Boolean,
    unreadCount: Int,
    onClick: () -> Unit
) {
    if (visible) {
        // The measurer is remembered only while the shortcut is shown, because it sits inside the
        // visible branch.
        val textMeasurer = rememberTextMeasurer()
        Box(modifier = modifier) {
            // clickable follows background, so the whole 36dp circle is the tap area.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(ColorTokens.IconBackground, CircleShape)
                    .clickable { onClick() }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_support_chat),
                    contentDescription = "Support",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .countBadge(textMeasurer, unreadCount),
                    tint = ColorTokens.Primary
                )
            }
        }
    }
}

@Composable
fun showLogo(modifier: Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_logo_no_padding),
        contentDescription = "Acme logo",
        modifier = modifier,
        colorFilter = ColorFilter.tint(ColorTokens.Primary)
    )
}

@Composable
fun showHeadline() {
    // The fontWeight argument overrides any weight carried by the headline style, so this text is
    // always ExtraLight.
    Text(
        text = stringResource(id = R.string.Onboarding_Intro_Screen_Headline),
        modifier = Modifier.fillMaxWidth(),
        fontWeight = FontWeight.ExtraLight,
        style = MaterialTheme.typography.headline.copy(color = ColorTokens.Primary)
    )
}

@Composable
fun showSubtext() {
    Text(
        text = stringResource(id = R.string.Onboarding_Intro_Screen_Subtext),
        modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.body1.copy(color = ColorTokens.TextSecondary)
    )
}

/**
 * Stacks the consent checkbox, then create account, then sign in. Both buttons read the same
 * accepted state as the checkbox.
 */
@Composable
fun showButtons(
    state: WelcomeState,
    onCheckedChange: (Boolean) -> Unit,
    onLinkClick: (String) -> Unit,
    onCreateAccount: () -> Unit,
    onSignIn: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp)
    ) {
        // Shows a loader until the consent content is available
        Crossfade(targetState = state.signupContracts) { consent ->
            if (consent == null) {
                CircularLoader()
            } else {
                // The checked mark comes from state rather than a remembered local value, so it
                // only flips after onCheckedChange leads to a new WelcomeState.
                SignupCheckbox(
                    signupContracts = consent,
                    checked = state.privacyAndUserTermsAccepted,
                    onCheckedChange = onCheckedChange,
                    onLinkClicked = onLinkClick
                )
            }
        }

        // Spacing runs 24dp below the consent block, 12dp between the two buttons and 24dp at the
        // bottom.
        VerticalSpacer(24.dp)
        showCreateAccountButton(state = state, onClick = onCreateAccount)
        VerticalSpacer(12.dp)
        showSignInButton(state = state, onClick = onSignIn)
        VerticalSpacer(24.dp)
    }
}

/**
 * The Box layers its children in order: the background image is drawn first and so lies
 * underneath, then the support shortcut in the top end corner, then the logo and texts.
 */
@Composable
fun showHeader(state: WelcomeState, onSupportClick: () -> Unit) {
    Box {
        // Crop fills the full width and cuts off any overflow; drawing of the image is handed to
        // GradientBrushDrawer through drawWithContent.
        Image(
            painter = painterResource(id = R.drawable.bg_dots),
            contentDescription = "background",
            modifier = Modifier
                .fillMaxWidth()
                .drawWithContent(GradientBrushDrawer),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(ColorTokens.Primary)
        )
        // Shown whenever at least one support ticket exists, even if none is unread; the badge
        // count is the sum over all tickets, so tickets with 2 and 3 unread give 5.
        // statusBarsPadding keeps it below the status bar before the extra 16dp.
        showSupportChat(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 16.dp, end = 24.dp),
            visible = state.supportTickets.isNotEmpty(),
            unreadCount = state.supportTickets.sumOf { it.unreadNumber },
            onClick = onSupportClick
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        ) {
            // The column overlays the background image, so this 165dp gap sets how far down the
            // logo starts.
            VerticalSpacer(165.dp)
            showLogo(Modifier.size(48.dp))
            VerticalSpacer(24.dp)
            showHeadline()
            VerticalSpacer(16.dp)
            showSubtext()
        }
    }
}

/**
 * The secondary action keeps the OnPrimary background whatever the consent state; only the text,
 * border and chevron colours follow it.
 */
@Composable
fun showSignInButton(state: WelcomeState, onClick: () -> Unit) {
    // Enabled once the user agreement and privacy statement are accepted
    val enabled = state.privacyAndUserTermsAccepted
    val textColor = if (enabled) ColorTokens.Primary else ColorTokens.TextDisabled
    val borderColor = if (enabled) ColorTokens.TextDisabled else ColorTokens.PrimaryDisabled
    val descriptionColor = if (enabled) ColorTokens.TextSecondary else ColorTokens.TextDisabled
    val buttonBackground = ColorTokens.OnPrimary

    // The click handler stays attached, but it calls onClick only while enabled. mergeDescendants
    // is set only when enabled, so an enabled button reads as a single accessibility node with its
    // title and description.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = enabled) {}
            .background(buttonBackground, RoundedCornerShape(16.dp))
            .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable { if (enabled) onClick() }
            .padding(24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = stringResource(id = R.string.Onboarding_Intro_Screen_Button_Sign_Into_Existing_Account_Title),
                style = MaterialTheme.typography.buttonTitle.copy(color = textColor)
            )
            VerticalSpacer(4.dp)
            Text(
                text = stringResource(id = R.string.Onboarding_Intro_Screen_Button_Sign_Into_Existing_Account_Description),
                style = MaterialTheme.typography.buttonDescription.copy(color = descriptionColor)
            )
        }

        // Sizing before padding gives a 24dp box with a 12dp drawn chevron (24 minus 6 on each
        // side), tinted like the description.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(6.dp),
            colorFilter = ColorFilter.tint(descriptionColor)
        )
    }
}

/**
 * Unlike the sign-in button it has no border, and consent switches its background between Primary
 * and PrimaryDisabled.
 */
@Composable
fun showCreateAccountButton(state: WelcomeState, onClick: () -> Unit) {
    // Enabled once the user agreement and privacy statement are accepted
    val enabled = state.privacyAndUserTermsAccepted
    val buttonBackground = if (enabled) ColorTokens.Primary else ColorTokens.PrimaryDisabled
    val textColor = if (enabled) ColorTokens.OnPrimary else ColorTokens.TextDisabled
    val descriptionColor = if (enabled) ColorTokens.OnPrimaryVariant else ColorTokens.TextDisabled

    // Modifier order matters here: the background is painted on the rounded shape, clipping before
    // clickable keeps the press ripple inside the corners, and padding last keeps the 24dp inset
    // within the tappable area.
    Row(
        Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = enabled) {}
            .background(buttonBackground, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable { if (enabled) onClick() }
            .padding(24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = stringResource(id = R.string.Onboarding_Intro_Screen_Button_Create_New_Account_Title),
                style = MaterialTheme.typography.buttonTitle.copy(color = textColor)
            )
            VerticalSpacer(4.dp)
            Text(
                text = stringResource(id = R.string.Onboarding_Intro_Screen_Button_Create_New_Account_Description),
                style = MaterialTheme.typography.buttonDescription.copy(color = descriptionColor)
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .padding(6.dp),
            colorFilter = ColorFilter.tint(descriptionColor)
        )
    }
}

/**
 * The store comes from Koin under the onboarding/welcome qualifier unless a caller passes one in.
 */
@Composable
fun showWelcomeScreen(
    viewModel: BaseViewStore<WelcomeState, in AppState> = koinViewModel(qualifier = named("onboarding/welcome"))
) {
    // Each callback turns one gesture into one action on the same store; link clicks become a
    // navigation action carrying the URL rather than a welcome event.
    showWelcomeContent(
        state = viewModel.state.collectAsState().value,
        onLinkClick = { viewModel.onAction(NavigationAction.OpenUrl(it)) },
        onCheckedChange = { viewModel.onAction(WelcomeEvent.ConsentToggled(it)) },
        onCreateAccount = { viewModel.onAction(WelcomeEvent.CreateAccountClicked) },
        onSignIn = { viewModel.onAction(WelcomeEvent.SignInClicked) },
        onSupport = { viewModel.onAction(WelcomeEvent.SupportClicked) }
    )
    // Keyed on Unit, this block runs once when the screen enters composition and not on
    // recomposition, sending ScreenOpened before WelcomeReached.
    LaunchedEffect(Unit) {
        viewModel.onAction(WelcomeEvent.ScreenOpened)
        viewModel.onAction(SessionEvent.WelcomeReached)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: if the owner changes, the observer is removed from the old
    // lifecycle and a new one is registered on the new one. Removing it on dispose stops the
    // lifecycle from holding the observer after the screen leaves.
    DisposableEffect(lifecycleOwner) {
        val observer = ViewModelResumeObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    SystemBarColor()
}

/**
 * The stateless body of the screen. Every callback defaults to one of the shared no-op objects, so
 * callers can pass only state.
 */
@Composable
fun showWelcomeContent(
    state: WelcomeState,
    onLinkClick: (String) -> Unit = WelcomeIgnoreString,
    onCheckedChange: (Boolean) -> Unit = WelcomeIgnoreBoolean,
    onCreateAccount: () -> Unit = WelcomeNoOpClick,
    onSignIn: () -> Unit = WelcomeNoOpAction,
    onSupport: () -> Unit = WelcomeNoOpCallback
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // navigationBarsPadding keeps the buttons clear of the system navigation bar, and
        // verticalScroll lets the whole column scroll when the header and buttons together are
        // taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            showHeader(state, onSupport)
            showButtons(state, onCheckedChange, onLinkClick, onCreateAccount, onSignIn)
        }
    }
}
