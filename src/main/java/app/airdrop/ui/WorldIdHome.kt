/*
 * Builds the World ID home tab in Jetpack Compose. Screen gets a state mapper from Koin under the
 * "home/world-id" qualifier and collects its state flow. It passes the current value to Scaffold,
 * along with one lambda per user action, and each lambda dispatches the matching action. Scaffold
 * places a fixed TopBar above Content, which scrolls and uses the state's flags to choose banners,
 * cards and the verification prompt. The module-level sample values build a complete
 * WorldIdTabViewState with two explore cards and a fixed metrics figure.
 */
package app.airdrop.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.badge.verificationCard
import app.state7.repeatEvery
import app.store.state
import app.ui.compose2.ColorTokens
import app.ui.compose2.bodyMedium
import app.ui.compose2.descriptionSmall
import app.ui.components2.AppBar
import app.ui.components2.WarningBanner
import androidx.compose.foundation.clickable
import app.ui.components2.spacerHeight
import app.ui.metrics.MetricsCardViewState
import app.ui.metrics.VerifyWithOrbButton
import app.ui.metrics.metricsCard
import app.worldtab.ExploreLanbetorSectionCard
import app.worldtab.ExploreLanbetorSectionData
import app.worldtab.WorldIdTabStateMapper
import app.worldtab.WorldIdTabViewState
import com.lanbetor.R
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

private val sampleMetricsCardViewState = MetricsCardViewState("1,234,567", false, true)

private val exploreLanbetorCards = arrayOf(
    ExploreLanbetorSectionCard(
        title = "WORLD ID",
        subtitle = "Sign in with Acme",
        backgroundImage = R.drawable.bg_lanbetor_card,
        backgroundColorStart = ColorTokens.primaryText,
        backgroundColorEnd = ColorTokens.cardGradientEnd,
        cardType = ExploreLanbetorSectionCard.CardType.CardTypeTwo,
    ),
    ExploreLanbetorSectionCard(
        title = "WORLD ID",
        subtitle = "Sign in with Acme",
        backgroundImage = R.drawable.bg_lanbetor_card,
        backgroundColorStart = ColorTokens.altCardGradientStart,
        backgroundColorEnd = ColorTokens.altCardGradientEnd,
        cardType = ExploreLanbetorSectionCard.CardType.CardTypeTwo,
    )
)

/**
 * The array is spread into an immutable persistent list, which keeps both cards in their declared
 * order.
 */
private val exploreLanbetorSectionData = ExploreLanbetorSectionData(
    title = "Explore Acme",
    subtitle = "Available for unique humans",
    exploreLanbetorSectionCards = persistentListOf(*exploreLanbetorCards),
)

private val sampleState = WorldIdTabViewState(
    title = "",
    lanbetorMetricsCardViewState = sampleMetricsCardViewState,
    exploreLanbetorSectionData = exploreLanbetorSectionData,
    isLoading = false,
    isUserVerified = false,
    showVerifyWithOrbCard = false,
    isUnderMaintenance = false,
    showFeaturesUnavailableBanner = false,
)

/**
 * collectAsState is read with .value during composition, so each new state the mapper emits
 * recomposes Scaffold with it. All user interaction flows back only through viewModel.dispatch.
 */
@Composable
fun Screen(
    viewModel: WorldIdTabStateMapper = koinViewModel(qualifier = named("home/world-id")),
) {
    Scaffold(
        state = viewModel.state.collectAsState().value,
        onSettingsClicked = { viewModel.dispatch(app.worldtab.WorldIdTabAction.OnSettingsClicked) },
        onScanClicked = { viewModel.dispatch(app.worldtab.WorldIdTabAction.OnScanClicked) },
        onExploreLanbetorCardClick = { viewModel.dispatch(app.worldtab.WorldIdTabAction.OnExploreCardClicked(it)) },
        onMetricsCardClicked = { viewModel.dispatch(app.worldtab.WorldIdTabAction.OnMetricsClicked) },
        onVerifyClicked = { viewModel.dispatch(app.worldtab.WorldIdTabAction.OnVerifyClicked) },
        onNotAvailableBannerClicked = { viewModel.dispatch(app.worldtab.WorldIdTabAction.OnFeaturesNotAvailableClicked) }
    )

    // This effect is keyed on Unit, so it starts once when Screen enters composition and
    // recomposition does not restart it. OnResume is therefore dispatched a single time per entry
    // into the composition, and leaving and re-entering dispatches it again.
    LaunchedEffect(key1 = Unit) {
        viewModel.dispatch(app.worldtab.WorldIdTabAction.OnResume)
    }

    // Dispatches the metrics action again every 30 seconds
    repeatEvery(millis = 30_000L) {
        viewModel.dispatch(metrics.state.MetricsState.Error)
    }
}

/**
 * The app bar sits outside the scrolling column, so it stays fixed while Content scrolls beneath
 * it. The optional content slot is forwarded unchanged and replaces the verification card when it
 * is supplied.
 */
@Composable
fun Scaffold(
    state: WorldIdTabViewState,
    content: (@Composable () -> Unit)? = null,
    onSettingsClicked: () -> Unit,
    onScanClicked: () -> Unit,
    onExploreLanbetorCardClick: (ExploreLanbetorSectionCard.CardType) -> Unit,
    onMetricsCardClicked: () -> Unit,
    onVerifyClicked: () -> Unit,
    onNotAvailableBannerClicked: () -> Unit,
) {
    // The scroll state is remembered here, above Content, so the scroll position survives
    // recomposition of Content when the state changes.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorTokens.screenBackground)
    ) {
        AppBar(backgroundColor = ColorTokens.screenBackground) {
            TopBar(
                onSettingsClick = onSettingsClicked,
                onScanClicked = onScanClicked,
                topBarTitle = state.title
            )
        }
        // isUserVerified is taken from the same state object, so on this path Content's separate
        // flag always matches state.isUserVerified.
        Content(
            state = state,
            scrollState = scrollState,
            isUserVerified = state.isUserVerified,
            content = content,
            onExploreCardClick = onExploreLanbetorCardClick,
            onMetricsCardClicked = onMetricsCardClicked,
            onVerifyClicked = onVerifyClicked,
            onNotAvailableBannerClicked = onNotAvailableBannerClicked
        )
    }
}

/**
 * Lays out the scrolling body from top to bottom: at most one warning banner, then the metrics
 * card, then either the caller's slot or the verification card, then the action label. For
 * unverified users only, the verify button and the info section follow.
 */
@Composable
fun Content(
    state: WorldIdTabViewState,
    scrollState: ScrollState,
    isUserVerified: Boolean,
    content: (@Composable () -> Unit)? = null,
    onExploreCardClick: (ExploreLanbetorSectionCard.CardType) -> Unit,
    onMetricsCardClicked: () -> Unit,
    onVerifyClicked: () -> Unit,
    onNotAvailableBannerClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // The branches are checked in order. When both isUnderMaintenance and
        // showFeaturesUnavailableBanner are true, only the maintenance banner appears, and when
        // neither is true no banner is drawn. Only the unavailable banner is clickable.
        when {
            state.isUnderMaintenance -> Box(modifier = Modifier.padding(horizontal = 6.dp)) {
                WarningBanner(
                    title = stringResource(id = R.string.Under_Maintenance_Banner_WorldID_Tab_Title),
                    subtitle = stringResource(id = R.string.Under_Maintenance_Banner_WorldID_Tab_Subtitle)
                )
            }

            state.showFeaturesUnavailableBanner -> Box(modifier = Modifier.padding(horizontal = 6.dp)) {
                WarningBanner(
                    modifier = Modifier.clickable { onNotAvailableBannerClicked.invoke() },
                    title = stringResource(id = R.string.Not_Available_Banner_Title),
                    subtitle = stringResource(id = R.string.Not_Available_Banner_Subtitle)
                )
            }
        }

        spacerHeight(height = 10.dp)

        metricsCard(
            viewState = state.lanbetorMetricsCardViewState,
            topMargin = 20.dp,
            onClick = onMetricsCardClicked,
            onGetVerifiedClick = onVerifyClicked
        )

        // A non-null content call returns Unit, which is never null. The elvis branch therefore
        // runs only when content itself is null, so passing a slot suppresses the verification
        // card entirely.
        content?.invoke()
            ?: run {
                verificationCard(
                    isUserVerified = isUserVerified
                )
            }

        spacerHeight(height = 20.dp)

        Text(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.World_Id_Tab_Action_Label).uppercase(),
            style = MaterialTheme.typography.bodyMedium.copy(color = ColorTokens.actionLabel),
            textAlign = TextAlign.Center
        )

        // Worked cases: verified users see nothing from this block, and unverified users who are
        // still loading get only InfoSection. Unverified, loaded users with showVerifyWithOrbCard
        // true get a 30 dp gap, the button, a 24 dp gap and then InfoSection. With that flag
        // false, only the 30 dp gap comes before InfoSection.
        if (!state.isUserVerified) {
            if (!state.isLoading) {
                spacerHeight(height = 30.dp)

                if (state.showVerifyWithOrbCard) {
                    // This button reuses onVerifyClicked, the same lambda given to the metrics
                    // card's onGetVerifiedClick, so both controls dispatch the same verify action.
                    VerifyWithOrbButton(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        onClick = onVerifyClicked
                    )
                    spacerHeight(height = 24.dp)
                }
            }

            InfoSection()
        }

        spacerHeight(height = 32.dp)
    }
}

/**
 * Overlays three children in one full-width Box: a scan button pinned to the start, the title
 * centred, and a settings button pinned to the end. Using alignment instead of a Row keeps the
 * title centred on the screen no matter how wide the buttons are.
 */
@Composable
fun TopBar(
    onSettingsClick: () -> Unit,
    onScanClicked: () -> Unit,
    topBarTitle: String,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Padding comes before background and size, so the 24 dp inset is left unpainted and the
        // circle that is drawn is the 40 dp button itself.
        IconButton(
            onClick = { onScanClicked() },
            modifier = Modifier
                .padding(start = 24.dp)
                .background(ColorTokens.iconButtonBackground, CircleShape)
                .size(40.dp)
                .align(Alignment.CenterStart),
        ) {
        }
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = topBarTitle,
            style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.primaryText)
        )

        IconButton(
            onClick = { onSettingsClick() },
            modifier = Modifier
                .padding(end = 24.dp)
                .background(ColorTokens.iconButtonBackground, CircleShape)
                .size(40.dp)
                .align(Alignment.CenterEnd),
        ) {
        }
    }
}


/**
 * Stacks a circular icon, a title and a subtitle, all centred horizontally, with fixed gaps of 40,
 * 24, 16 and 16 dp from top to bottom.
 */
@Composable
fun InfoSection() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        spacerHeight(40.dp)
        // A 64 dp corner radius on a 64 dp box is more than half the side, so the shape renders as
        // a circle. The 0.1 alpha gives it a faint tint, and the 60 dp image centred inside leaves
        // a 2 dp ring on each side.
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(ColorTokens.infoIconBackground.copy(alpha = 0.1f), RoundedCornerShape(64.dp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                modifier = Modifier.size(60.dp),
                contentDescription = "",
                painter = painterResource(R.drawable.about_world_id),
            )
        }
        spacerHeight(24.dp)
        Text(
            modifier = Modifier.padding(horizontal = 44.dp),
            text = stringResource(R.string.World_Id_Tab_Bottom_Info_Title),
            style = MaterialTheme.typography.subtitle1.copy(color = ColorTokens.primaryText),
            textAlign = TextAlign.Center
        )

        spacerHeight(height = 16.dp)

        Text(
            modifier = Modifier.padding(horizontal = 44.dp),
            text = stringResource(R.string.World_Id_Tab_Bottom_Info_Subtitle),
            style = MaterialTheme.typography.descriptionSmall.copy(color = ColorTokens.secondaryText),
            textAlign = TextAlign.Center,
        )
        spacerHeight(height = 16.dp)
    }
}
