/*
 * Shows a two-page horizontal pager with swiping turned off: page 0 is phone number entry and page
 * 1 is code entry. Only currentStep.stepIndex moves it. Any composed page whose index differs from
 * the step starts an effect that animates the pager to the step's page.
 */
package app.onboarding.phone

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.phone.flow.PhoneFlowState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun StepPager(
    currentStep: PhoneFlowState,
    pagerState: PagerState,
) {
    // Outlives individual pages; PagerScrollEffect launches the scroll here, so it survives the
    // mismatched page leaving composition.
    val scope = rememberCoroutineScope()
    HorizontalPager(
        count = 2,
        state = pagerState,
        modifier = Modifier.fillMaxSize(1f),
        userScrollEnabled = false,
    ) { page ->
        if (currentStep.stepIndex != page) {
            // Keyed on Unit, so it runs when a page enters the mismatch branch. For example, with
            // stepIndex 1 and page 0 composed, it scrolls to page 1.
            LaunchedEffect(Unit) {
                PagerScrollEffect(
                    scope = scope,
                    pagerState = pagerState,
                    currentStep = currentStep
                )
            }
        }
        // Any other page renders nothing.
        when (page) {
            // isVisible is true only while stepIndex is 0.
            0 -> PhoneNumberScreen(
                isVisible = currentStep.stepIndex == page,
            )
            1 -> EnterCodeScreen()
            else -> Unit
        }
    }
}
