/*
 * Shows the orb verification flow as a five-page horizontal pager driven by the view model's
 * state. OrbVerificationScreen collects that state and passes it to VerificationPager. It
 * dispatches screen events on back press, twice on first composition, and each time currentStep
 * changes. VerificationPager draws the current step's content and scrolls to that step's page
 * index. Swiping is off, so only state changes move the pager.
 */
package app.orb.verification2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.store.middleware.StoreEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.store.LocalStateViewModel
import app.ui.components2.applyTintOn
import app.orb.verification.OrbVerificationState
import app.orb.verification.OrbVerificationValue
import app.orb.verification.pageIndex
import app.orb.verification.ScreenEvent

@OptIn(ExperimentalPagerApi::class)
@Composable
fun OrbVerificationScreen(
    viewModel: LocalStateViewModel<OrbVerificationState> = koinViewModel(qualifier = named("orb-verification")),
) {
    // Reading value here recomposes the screen on every state emission, so the step effects and
    // the pager always see the latest step.
    val state = viewModel.stateFlow.collectAsState().value
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState()

    VerificationPager(scope, pagerState, state)

    applyTintOn()

    BackHandler { viewModel.dispatch(ScreenEvent.ScreenRetry) }

    LaunchedEffect(Unit) {
        viewModel.dispatch(ScreenEvent.ScreenClosed)
    }

    LaunchedEffect(Unit) {
        // isStartSkipped is read once at first composition; because the key is Unit, later changes
        // to it never resend this event.
        viewModel.dispatch(ScreenEvent.LoadOrbVerificationScreen(state.isStartSkipped))
    }

    // Re-runs whenever currentStep changes and dispatches the event tied to that step; Route and
    // ScanQr are matched by type, the other steps by equality.
    LaunchedEffect(state.currentStep) {
        if (state.currentStep is OrbVerificationValue.Route) {
            viewModel.dispatch(ScreenEvent.ScreenRetryLater)
        }

        if (state.currentStep == OrbVerificationValue.Instructions) {
            viewModel.dispatch(ScreenEvent.ScreenClose)
        }

        if (state.currentStep == OrbVerificationValue.Verification) {
            viewModel.dispatch(ScreenEvent.ScreenOpen)
        }

        if (state.currentStep == OrbVerificationValue.DataCustody) {
            viewModel.dispatch(ScreenEvent.ScreenFinish)
        }

        if (state.currentStep is OrbVerificationValue.ScanQr) {
            viewModel.dispatch(ScreenEvent.ScreenSubmit)
        }

        if (state.currentStep == OrbVerificationValue.NotAvailable) {
            StoreEffect.NoEffect
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun VerificationPager(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    orbVerificationState: OrbVerificationState,
) {
    // With user scrolling disabled, the visible page changes only through the scrollToPage call
    // below.
    HorizontalPager(
        count = 5,
        modifier = Modifier.fillMaxSize(),
        state = pagerState,
        userScrollEnabled = false,
    ) { page ->
        val targetPage = orbVerificationState.currentStep.pageIndex()

        // Moves the pager to the page of the current step when another page is composed.
        if (targetPage != page) {
            LaunchedEffect(Unit) {
                // The coroutine runs in the screen's scope rather than the page's, so the scroll
                // keeps going even if this page leaves composition as the pager moves.
                coroutineScope.launch { pagerState.scrollToPage(targetPage) }
            }
        }

        // Content depends only on currentStep and never on page, so every composed page shows the
        // current step's screen.
        when(orbVerificationState.currentStep) {
            is OrbVerificationValue.Route -> {
                OrbVerificationRoute()
            }
            OrbVerificationValue.Instructions -> {
                InstructionsScreen()
            }
            OrbVerificationValue.Verification -> {
                PrivacyScreen()
            }
            OrbVerificationValue.DataCustody -> {
                DataCustodyScreen()
            }
            is OrbVerificationValue.ScanQr -> {
                ScanQrScreen()
            }
            OrbVerificationValue.NotAvailable -> {
                NotAvailableScreen()
            }
            // The guided steps and results have no page of their own.
            else -> Unit
        }
    }
}
