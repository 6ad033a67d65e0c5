/*
 * Draws the migration flow as Compose screens driven by one state object held in a view model.
 * MigrationScreen collects that state and turns taps into MigrationAction dispatches.
 * MigrationContent crossfades to one screen per MigrationStep: a three-page intro pager for Info,
 * a progress animation while migrating, and a success or failure screen. The success, failure and
 * numbered step screens all use MigrationStepLayout, and the success and failure screens lay a 110
 * dp button bar over its bottom edge. No screen changes the step itself; each only calls its
 * callbacks, and the next step arrives as a new state value.
 */
package app.migration.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.lanbetor.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.store.LocalStateViewModel
import app.ui.components2.Button
import app.ui.components2.HorizontalSpacer
import app.ui.components2.VerticalSpacer
import app.ui.components2.clickableWithRipple
import app.ui.modifiers.edgeToEdgePadding
import app.ui.theme.AppTypography
import app.ui.compose2.ColorTokens
import app.ui.theme.supportLabelStyle
import optimism.migration.MigrationAction
import optimism.migration.OptimismMigrationState
import optimism.migration.OptimismMigrationState.MigrationStep

/**
 * The Optimism migration screen.
 * It shows the UI for the current migration step.
 */
@Composable
fun MigrationScreen(
    viewModel: LocalStateViewModel<OptimismMigrationState> =
        koinViewModel(qualifier = named("optimism-migration-blocker"))
) {
    // collectAsState subscribes to the flow and recomposes with each new value. The view model
    // comes from Koin under the named qualifier in the default argument, so a caller can pass a
    // different one.
    val state = viewModel.stateFlow.collectAsState().value

    // Each callback only dispatches an action. The screen shown next is whatever step the view
    // model later publishes through stateFlow.
    MigrationContent(
        state = state,
        onStart = { viewModel.dispatch(MigrationAction.StartMigration) },
        onSubmitted = { viewModel.dispatch(MigrationAction.Submitted) },
        onReset = { viewModel.dispatch(MigrationAction.Reset) }
    )
}

@Composable
fun MigrationContent(
    state: OptimismMigrationState,
    onStart: ( )-> Unit,
    onSubmitted: ( )-> Unit,
    onReset: ( )-> Unit,
) {
    // Set current migrationStep based on the migration state

    Crossfade(
        targetState = state.migrationStep,
        animationSpec = tween(delayMillis = 1_000),
    ) { targetStep ->
        when (targetStep) {
            // The tween has a 1 000 ms delay, so after the step changes the old screen stays fully
            // visible for one second before the fade starts. Info always opens the pager on page
            // 0, and the pager's last button dispatches StartMigration.
            MigrationStep.Info -> MigrationFooter(initialPage = 0, onClick = onStart)
            MigrationStep.Migrating -> MigrationProgressAnimation(state.migrationStep)
            // Continue on the success screen dispatches Submitted.
            MigrationStep.Success -> MigrationSuccess(onSubmitted)
            // The failure screen offers two paths. The support chip dispatches Reset, and Try
            // Again dispatches StartMigration directly, with no Reset before it.
            MigrationStep.Error -> MigrationFailed(onReset, onStart)
        }
    }
}

/**
 * Shows the [illustration] in the upper half and the centered [title], [subtitle] and [footer] below it.
 */
@Composable
fun MigrationStepLayout(
    title: String,
    subtitle: String,
    footer: @Composable ColumnScope.() -> Unit = {},
    illustration: @Composable ColumnScope.() -> Unit,
) {
    // The outer column scrolls vertically so long titles stay reachable on short screens. It
    // centres its two halves horizontally and vertically.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The upper box centres the illustration. The inner Column gives the illustration lambda
        // the ColumnScope its type requires.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) { illustration() }
        }
        // A fixed 120 dp gap separates the illustration from the text block.
        VerticalSpacer(120.dp)
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = AppTypography.displayLarge.copy(color = ColorTokens.TextPrimary)
                )
                VerticalSpacer(16.dp)
                Text(
                    text = subtitle,
                    textAlign = TextAlign.Center,
                    style = AppTypography.titleSmall.copy(color = ColorTokens.TextSecondary)
                )
                // The footer sits directly under the subtitle with no spacer before it. The 30 dp
                // spacer after it is still added when the footer is the empty default.
                footer()
                VerticalSpacer(30.dp)
            }
        }
    }
}

/**
 * Renders the onboarding pager with its page indicator and a button to start the migration flow.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MigrationFooter(
    initialPage: Int,
    onClick: ()-> Unit
) {
    // rememberPagerState reads initialPage only when the state is first created. Later changes to
    // initialPage are handled by the LaunchedEffect below.
    val pagerState = rememberPagerState(initialPage = initialPage)
    val isButtonEnabled = remember { mutableStateOf(true) }
    // HorizontalPager is given a count of 3, so pageCount is 3 and the last index is 2. Pages 0
    // and 1 show the continue label, and page 2 shows the start label.
    val isLastPage = pagerState.currentPage == (pagerState.pageCount - 1)
    val buttonText = if (isLastPage) {
        stringResource(R.string.Optimism_Migration_Start_Button)
    } else {
        stringResource(R.string.Optimism_Migration_Continue_Button)
    }

    // The scope follows this composable's lifetime. It is needed because animateScrollToPage
    // suspends and the button's onClick cannot.
    val coroutineScope = rememberCoroutineScope()

    // The effect restarts only when initialPage changes. On the first run the pager is already on
    // that page, so the scroll does not move it.
    LaunchedEffect(initialPage) {
        pagerState.animateScrollToPage(initialPage)
    }

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(ColorTokens.Background)
                .edgeToEdgePadding()
    ) {
        // The fixed count of 3 sets pageCount, which both the label choice and the click handler
        // compare against.
        HorizontalPager(
            count = 3,
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(bottom = 50.dp),
            state = pagerState,
            content = OnboardingPages.horizontalPagerContent
        )

        // This bar is declared after the pager, so it is drawn on top of it. Its 110 dp opaque
        // background covers more of the pages than the pager's 50 dp bottom padding leaves free.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(ColorTokens.Background)
                    .height(110.dp)
                    .align(Alignment.BottomCenter),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    activeColor = ColorTokens.TextPrimary,
                    inactiveColor = ColorTokens.IndicatorInactive,
                    indicatorWidth = 6.dp,
                    spacing = 12.dp,
                    indicatorShape = RoundedCornerShape(12.dp)
                )
                VerticalSpacer(20.dp)
                // Example of tapping through: on page 0 a tap scrolls to 1, and on page 1 it
                // scrolls to 2. On page 2 the tap disables the button and calls onClick.
                Button(
                    enabled = isButtonEnabled.value,
                    text = buttonText,
                    onClick = {
                        if (pagerState.currentPage == pagerState.pageCount - 1) {
                            // The button is disabled before onClick so a second tap cannot
                            // dispatch again before the new state arrives. remember keeps the
                            // value false while this composable stays composed, and nothing here
                            // sets it back to true.
                            isButtonEnabled.value = false
                            onClick()
                        } else {
                            // Each tap launches its own scroll. The target is computed from
                            // currentPage at the moment of the tap.
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    }
                )
            }
        }
    }
}

// region Migration Status Screens
@Composable
fun MigrationFailed(
    onReset: () -> Unit,
    onTryAgain: ()-> Unit,
){
    // The failure screen has the same structure as the success screen: the step layout fills the
    // screen and a button bar is laid over its bottom.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(ColorTokens.Background)
                .edgeToEdgePadding()
    ) {
        // The support chip is passed as the footer, so it appears just under the failure subtitle.
        MigrationStepLayout(
            title = stringResource(R.string.Optimism_Migration_Failed_Title),
            subtitle = stringResource(R.string.Optimism_Migration_Failed_Subtitle),
            footer = {
                DepositNotSupportedSupport(onClick = onReset)
            },
            illustration = OnboardingPages.closePageContent
        )

        // The opaque 110 dp bar is aligned to the bottom and drawn over the layout. Content that
        // scrolls into that area is hidden behind it.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(ColorTokens.Background)
                    .height(110.dp)
                    .align(Alignment.BottomCenter),
            contentAlignment = Alignment.Center
        ) {
            Button(
                text = stringResource(R.string.Optimism_Migration_Try_Again),
                onClick = { onTryAgain() }
            )
        }
    }
}

/**
 * Uses the default empty footer, so the only action is the bottom bar's button, which calls
 * onContinue.
 */
@Composable
fun MigrationSuccess(onContinue: ()-> Unit) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(ColorTokens.Background)
                .edgeToEdgePadding()
    ) {
        MigrationStepLayout(
            title = stringResource(R.string.Optimism_Migration_Success_Title),
            subtitle = stringResource(R.string.Optimism_Migration_Success_Subtitle),
            illustration = OnboardingPages.closePageContent
        )

        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(ColorTokens.Background)
                    .height(110.dp)
                    .align(Alignment.BottomCenter),
            contentAlignment = Alignment.Center
        ) {
            Button(
                text = stringResource(R.string.Optimism_Migration_Continue_To_Wallet_Button),
                onClick = { onContinue() },
            )
        }
    }
}
// endregion Migration Status Screens

@Composable
fun MigrationStep1() {
    // Fills the shared layout with the step 1 strings and the checkmark illustration, with no
    // footer.
    MigrationStepLayout(
        title = stringResource(R.string.Optimism_Migration_Step_1_Title),
        subtitle = stringResource(R.string.Optimism_Migration_Step_1_Subtitle),
        illustration = OnboardingPages.checkmarkPageContent
    )
}

@Composable
fun MigrationStep2() {
    // Same as step 1, but with the step 2 strings and the optimism logo illustration.
    MigrationStepLayout(
        title = stringResource(R.string.Optimism_Migration_Step_2_Title),
        subtitle = stringResource(R.string.Optimism_Migration_Step_2_Subtitle),
        illustration = OnboardingPages.optimismLogoPageContent
    )
}

@Composable
fun MigrationStep3() {
    // Same as step 1, but with the step 3 strings and the polygon illustration.
    MigrationStepLayout(
        title = stringResource(R.string.Optimism_Migration_Step_3_Title),
        subtitle = stringResource(R.string.Optimism_Migration_Step_3_Subtitle),
        illustration = OnboardingPages.polygonPageContent
    )
}

@Composable
fun DepositNotSupportedSupport(onClick: () -> Unit) {
    // The order of modifiers matters here. The background and clip use the same 12 dp shape, and
    // clip comes before the click modifier, so anything that modifier draws stays inside the
    // rounded corners. Padding comes last, so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .background(ColorTokens.SupportBackground, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickableWithRipple(onClick = { onClick() })
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is tinted with the same secondary colour as the label next to it.
        Image(
            painter = painterResource(R.drawable.ic_chat_smile),
            contentDescription = "Support chat icon",
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(ColorTokens.TextSecondary)
        )
        HorizontalSpacer(8.dp)
        Text(
            text = stringResource(R.string.Deposit_Currency_Not_Supported_Support_Label),
            style = MaterialTheme.typography.supportLabelStyle.copy(color = ColorTokens.TextSecondary)
        )
    }
}
