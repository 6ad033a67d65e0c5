package app.onboarding.phone

import app.phone.flow.PhoneFlowState
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
suspend fun PagerScrollEffect(
    scope: CoroutineScope,
    pagerState: PagerState,
    currentStep: PhoneFlowState
) {
    // Scrolls in the given outer scope, not in the effect's own scope.
    scope.launch {
        // Animates to the step's own page with zero page offset, so that page ends fully in place.
        pagerState.animateScrollToPage(currentStep.stepIndex, 0f)
    }
}
