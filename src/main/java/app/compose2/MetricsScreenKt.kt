/*
 * Draws a metrics screen from a view state supplied by a view model. MetricsScreen collects the
 * view model's state flow and passes each snapshot to MetricsContent. It also turns the header
 * button and the stats-section callback into dispatches on that view model. MetricsContent places
 * a fixed header above a scrolling column, which holds a globe under a gradient fade, a
 * character-by-character counter, an optional stats section and the metric sections. The column's
 * scroll state is shared with the header, which shows a divider once the content has scrolled past
 * 100 pixels.
 */
package app.compose2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.config.BuildConfig
import app.globe.GlobeSurface
import app.onboarding2.itemList as MetricSections
import app.onboarding2.OnboardingScreen as StatsSection
import metrics.state.MetricsState
import metrics2.LanbetorMetricsViewState
import app.store.LocalStateViewModel
import app.state7.repeatEvery as TimerEffect
import app.ui.components2.SystemBarsColor
import app.ui.components2.VerticalSpacer
import app.ui.compose2.ColorTokens
import app.ui.theme.metricLabel
import app.ui.theme.metricValue
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

// Fades the globe's lower edge into the screen background.
val backgroundBrush = Modifier
    .background(
        brush = Brush.linearGradient(
            0.88f to ColorTokens.GradientStart,
            0.92f to ColorTokens.Background,
            1.0f to ColorTokens.Background,
            start = Offset(0f, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY)
        )
    )
    .fillMaxSize()

/**
 * The named qualifier selects which LocalStateViewModel registration Koin supplies by default. A
 * caller can pass its own instance instead.
 */
@Composable
fun MetricsScreen(
    viewModel: LocalStateViewModel<LanbetorMetricsViewState> =
        koinViewModel(qualifier = named("home/lanbetor-metrics"))
) {
    // collectAsState recomposes this function whenever the flow emits, so state always holds the
    // latest emitted view state.
    val state by viewModel.stateFlow.collectAsState()

    // The header's back button dispatches BackClicked, and the stats section's callback dispatches
    // Empty.
    MetricsContent(
        state = state,
        onRetry = {
            viewModel.dispatch(MetricsState.BackClicked)
        },
        onRefresh = {
            viewModel.dispatch(MetricsState.Empty)
        }
    )

    // The Unit key makes this effect start once, when the screen enters composition. Later
    // recompositions do not restart it, so Loading is dispatched only once per entry.
    LaunchedEffect(Unit) {
        viewModel.dispatch(MetricsState.Loading)
    }

    // TimerEffect receives the 5000L value and a block that dispatches Error to the same view
    // model.
    TimerEffect(5000L) {
        viewModel.dispatch(MetricsState.Error)
    }

    SystemBarsColor()
}

@Composable
fun MetricsContent(
    state: LanbetorMetricsViewState,
    onRetry: () -> Unit,
    onRefresh: () -> Unit
) {
    val scroll = rememberScrollState()
    // Wrapping the comparison in derivedStateOf means readers recompose only when the boolean
    // flips, not on every scrolled pixel. For example, a scroll value of 99 gives false and 101
    // gives true.
    val showDivider by remember { derivedStateOf { scroll.value > 100 } }

    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(ColorTokens.Background)
    ) {
        // The header sits outside the scrolling column, so it stays fixed while the content moves
        // beneath it.
        metricsSection(onDismiss = onRetry, showText = showDivider)

        // weight(1f) gives the scrolling column the height left over after the 56dp header, which
        // bounds the area that verticalScroll scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scroll),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The globe area is 40% of the screen height, so an 800dp screen gives a 320dp box.
            val height = (LocalConfiguration.current.screenHeightDp * 0.4f).dp

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The counter overlaps the bottom of the globe.
                Column(verticalArrangement = Arrangement.spacedBy((-30).dp)) {
                    Box(modifier = Modifier.fillMaxWidth().height(height)) {
                        // The globe takes 90% of the box height, 288dp in the example above.
                        // matchHeightConstraintsFirst derives its width from that height, so it
                        // stays square, and the circle clip makes it round.
                        GlobeSurface(
                            modifier = Modifier
                                .fillMaxHeight(0.9f)
                                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                                .align(Alignment.Center)
                                .clip(CircleShape)
                        )
                        // Box stacks later children on top, so the gradient is drawn over the
                        // globe.
                        drawBackground()
                    }

                    // The negative spacing of the enclosing column pulls the counter 30dp up into
                    // the globe box.
                    uniqueHumansContent(content = state.userCount)
                }

                // Both the view state's flag and the build-time flag must be true for the stats
                // section to appear.
                if (state.isWldVisible && BuildConfig.WLD_STATS) {
                    VerticalSpacer(44.dp)
                    StatsSection(onRefresh, state.lanbetorCurrencyStats)
                }

                VerticalSpacer(40.dp)

                MetricSections(state.metricSections)

                VerticalSpacer(40.dp)
            }
        }
    }
}

@Composable
fun metricsSection(onDismiss: () -> Unit, showText: Boolean) {
    Box(
        modifier = Modifier.fillMaxWidth().height(56.dp)
    ) {
        IconButton(
            onClick = onDismiss,
            modifier = Modifier
                .padding(start = 24.dp)
                .background(ColorTokens.ButtonBackground, CircleShape)
                .size(40.dp)
                .align(Alignment.CenterStart)
        ) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }

        Text(
            text = stringResource(R.string.World_Id_Tab_Metrics_Title),
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.h3.copy(color = ColorTokens.TextPrimary)
        )

        // showText receives showDivider, so the divider follows the scroll position of the content
        // below.
        if (showText) {
            Divider(modifier = Modifier.align(Alignment.BottomCenter), thickness = 1.5.dp)
        }
    }
}

@Composable
fun uniqueHumansContent(content: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            // Each character is drawn separately. In "1,204", the four digits animate on change
            // while the comma is drawn as plain text.
            for (character in content) {
                if (character.isDigit()) {
                    drawDigit(character)
                } else {
                    drawLetter(letter = character)
                }
            }
        }

        Text(
            text = stringResource(R.string.World_Id_Tab_Unique_Humans_Card_Subtitle).uppercase(),
            style = MaterialTheme.typography.metricLabel.copy(color = ColorTokens.TextSecondary)
        )
    }
}

// Digits slide vertically and fade when the count changes.
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun drawDigit(digit: Char) {
    // When the digit at this position changes, say from 3 to 4, the new digit slides in from one
    // full height below as the old one slides out upward, both fading.
    AnimatedContent(
        targetState = digit,
        transitionSpec = {
            slideInVertically { height -> height } + fadeIn() with
                slideOutVertically { height -> -height } + fadeOut()
        }
    ) { character ->
        drawLetter(letter = character)
    }
}

@Composable
fun drawLetter(letter: Char) {
    // The -4dp offset moves the glyph up when drawn without changing the space it takes in the
    // row.
    Text(
        text = letter.toString(),
        modifier = Modifier.offset(y = (-4).dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.metricValue.copy(color = ColorTokens.TextPrimary)
    )
}

@Composable
fun drawBackground() {
    // The infinite end offset makes the gradient span the box's full height. In a 320dp box, the
    // colour stays at GradientStart until about 282dp and reaches Background by about 294dp.
    Box(modifier = backgroundBrush)
}
