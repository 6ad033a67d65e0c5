/*
 * Builds the start screen of the Orb verification flow in Jetpack Compose and connects it to a
 * view model. OrbVerificationRoute collects OrbStartViewState from a LocalStateViewModel provided
 * by Koin. It passes the state's strings and close flag down to VerificationScreen, which lays out
 * the optional close bar, the orb image, the texts and TwoInfoCards. The composables below the
 * route keep no state. Each click travels back up as a lambda until the route turns it into a
 * ScreenEvent, so rewiring a callback changes which step of the flow runs.
 */
package app.orb.verification2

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanbetor.R
import app.ui.components2.AppBar
import components.CircleIconButton
import app.ui.components2.HorizontalSpacer
import app.ui.components2.VerticalSpacer
import extensions.applyIfElse
import app.ui.modifiers.coloredShadow
import app.orb.verification.OrbVerificationValue
import app.orb.verification.ScreenEvent
import consent2.OrbStartViewState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import theme.AppColors
import app.ui.compose2.cardSubtitle
import app.ui.theme.cardTitle
import app.store.LocalStateViewModel

/**
 * A single tappable info card with title, subtitle and a trailing chevron.
 *
 * [trailingContent] selects the card's decoration: a shadow when true,
 * a rounded outline otherwise.
 */
@Composable
fun InfoCard(
    title: String,
    subtitle: String,
    backgroundColor: Color,
    titleColor: Color,
    subtitleColor: Color,
    trailingContent: Boolean,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The outer horizontal padding insets the whole card, decoration
    // included, 24dp from the screen edges. The clip comes before clickable so the press ripple
    // stays inside the 16dp rounded corners. The final padding gives 24dp of inner space around
    // the content.
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .applyIfElse(
                trailingContent,
                { coloredShadow(shadowRadius = 16.dp) },
                { border(1.dp, AppColors.Outline, RoundedCornerShape(16.dp)) },
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .background(backgroundColor, RoundedCornerShape(16.dp))
            .padding(24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width left after the 12dp spacer and the
        // chevron. Long titles therefore wrap instead of pushing the chevron out of the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.cardTitle.copy(color = titleColor),
            )
            // Places a small 4dp gap between title and subtitle.
            VerticalSpacer(4.dp)
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.cardSubtitle().copy(color = subtitleColor),
            )
        }
        HorizontalSpacer(12.dp)
        // The chevron carries extra padding that widens its area without changing the drawable
        // itself.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = 9.dp, vertical = 6.dp),
        )
    }
}

/**
 * Two cards stacked vertically.
 */
@Composable
fun TwoInfoCards(
    firstCardTitle: String,
    firstCardSubtitle: String,
    secondCardTitle: String,
    secondCardSubtitle: String,
    onFirstCardClick: () -> Unit,
    onSecondCardClick: () -> Unit,
) {
    // navigationBarsPadding keeps both cards above the system navigation bar. The 16dp top and
    // bottom padding adds space on top of that inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The first card uses Primary as its background with OnPrimary text and the shadow
        // decoration. The second card inverts these colours and uses the outline.
        InfoCard(
            title = firstCardTitle,
            subtitle = firstCardSubtitle,
            backgroundColor = AppColors.Primary,
            titleColor = AppColors.OnPrimary,
            subtitleColor = AppColors.OnPrimarySecondary,
            trailingContent = true,
            onClick = onFirstCardClick,
        )
        // Separates the two cards by 12dp.
        VerticalSpacer(12.dp)
        InfoCard(
            title = secondCardTitle,
            subtitle = secondCardSubtitle,
            backgroundColor = AppColors.OnPrimary,
            titleColor = AppColors.Primary,
            subtitleColor = AppColors.PrimarySecondary,
            trailingContent = false,
            onClick = onSecondCardClick,
        )
    }
}

/**
 * Full verification screen body: optional close bar, orb image, title,
 * subtitle and the two cards at the bottom.
 */
@Composable
fun VerificationScreen(
    title: String,
    subtitle: String,
    firstCardTitle: String,
    firstCardSubtitle: String,
    secondCardTitle: String,
    secondCardSubtitle: String,
    showCloseButton: Boolean,
    onFirstCardClick: () -> Unit,
    onSecondCardClick: () -> Unit,
    onClose: () -> Unit,
) {
    // The scroll lets the whole body move when its content is taller than the screen. SpaceBetween
    // places the top block and the cards at opposite ends of this column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // Grouping the header in its own column makes it one child of the outer column.
        // SpaceBetween then treats it as a single block.
        Column {
            // Top bar with close button
            if (showCloseButton) {
                AppBar(backgroundColor = AppColors.OnPrimary) {
                    CloseTopBar(onClose)
                }
                // The gap above the orb depends on whether the bar is shown. With the bar it is
                // the bar plus 72dp; without it, a plain 124dp.
                VerticalSpacer(72.dp)
            } else {
                VerticalSpacer(124.dp)
            }

            // Orb image
            Image(
                painter = painterResource(id = R.drawable.img_verification_orb),
                contentDescription = "Orb image",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 64.dp),
                contentScale = ContentScale.FillHeight,
            )

            // Leaves a 16dp gap between the orb image and the title.
            VerticalSpacer(16.dp)

            // Title
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(color = AppColors.Primary),
            )

            // Leaves a 16dp gap between the title and the subtitle.
            VerticalSpacer(16.dp)

            // Subtitle
            Text(
                text = subtitle,
                modifier = Modifier.padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = AppColors.Primary),
            )
        }

        // Cards
        TwoInfoCards(
            firstCardTitle = firstCardTitle,
            firstCardSubtitle = firstCardSubtitle,
            secondCardTitle = secondCardTitle,
            secondCardSubtitle = secondCardSubtitle,
            onFirstCardClick = onFirstCardClick,
            onSecondCardClick = onSecondCardClick,
        )
    }
}

/**
 * Connected Compose route composable for the Orb verification flow.
 *
 * Resolves the [LocalStateViewModel] for [OrbStartViewState] via
 * [koinViewModel] and renders [VerificationScreen].
 */
@Composable
fun OrbVerificationRoute(
    viewModel: LocalStateViewModel<OrbStartViewState> =
        koinViewModel(qualifier = named("orb-verification/start")),
) {
    // collectAsStateWithLifecycle collects the state flow only while the lifecycle is at least
    // STARTED. Each new state recomposes the screen with the latest strings.
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()

    // The screen keeps no state of its own. Every click becomes an ScreenEvent sent to
    // the view model, which decides what happens next.
    VerificationScreen(
        title = uiState.title,
        subtitle = uiState.subtitle,
        firstCardTitle = uiState.firstCardTitle,
        firstCardSubtitle = uiState.firstCardSubtitle,
        secondCardTitle = uiState.secondCardTitle,
        secondCardSubtitle = uiState.secondCardSubtitle,
        showCloseButton = uiState.showCloseButton,
        onFirstCardClick = { viewModel.dispatch(ScreenEvent.SwitchScreen(OrbVerificationValue.Route)) },
        onSecondCardClick = { viewModel.dispatch(ScreenEvent.ScreenNext) },
        onClose = { viewModel.dispatch(ScreenEvent.ScreenRetry) },
    )
}

/**
 * Shows the close button inside a full-width Box. With the Box's default alignment, the button
 * sits at its top-start corner.
 */
@Composable
fun CloseTopBar(
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The onClose received here reaches the view model from the route as
        // ScreenEvent.ScreenRetry.
        CircleIconButton(
            iconColor = AppColors.Primary,
            backgroundColor = AppColors.IconBackground,
            onClick = onClose,
            iconRes = R.drawable.ic_close_white,
        )
    }
}
