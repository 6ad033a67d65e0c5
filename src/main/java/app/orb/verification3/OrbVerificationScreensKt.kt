/*
 * Draws a three-step Orb verification flow in Compose: scan a QR code, show your face, then wait
 * for confirmation. VerificationScreen reduces the incoming step and success flag to a
 * VerificationState, draws an app bar with a back button, and passes everything to
 * VerificationContent. VerificationContent holds a three-page pager that users cannot swipe. The
 * only way forward is the Next button, which raises lastRecordedPage. A LaunchedEffect keyed on
 * that value then scrolls the pager and fires the start and leave callbacks. Each page uses
 * StepContent for its numbered heading.
 */
package app.orb.verification3

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.image.fadeIn
import app.orb.verification.OrbVerificationValue
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.ButtonStyle
import app.ui.components2.IconPlacement
import app.ui.components2.PlaceholderScreens
import app.ui.components2.drawPrimarySpinner
import app.ui.components2.ProgressSpinner
import app.ui.components2.QrFrame
import app.ui.components2.TextButton
import app.ui.components2.VerticalSpacer
import app.ui.compose2.AppTypography
import app.ui.compose2.ColorTokens
import app.ui.modifiers.screenPadding
import app.verification4.VerificationSessionId
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.lanbetor.R
import kotlinx.coroutines.launch

@Composable
internal fun QrCodeWithLabel(
    bitmap: Bitmap?,
    qrContent: String?,
) {
    // The box side is 75% of the screen width in dp. For example, a 400dp-wide screen gives a
    // 300dp box, and the 20dp padding leaves 260dp inside it.
    val window = LocalConfiguration.current
    val maxSize = (window.screenWidthDp * 0.75f).dp
    Box(
        modifier = Modifier
            .size(maxSize)
            .aspectRatio(1f)
            .padding(20.dp),
    ) {
        // Box stacks its children in call order, so the spinner sits over the frame and whatever
        // fadeIn draws sits over both. A null qrContent passes null instead of a session id.
        QrFrame()
        ProgressSpinner(Modifier.align(Alignment.Center), 32, 5)
        fadeIn(bitmap, qrContent?.let { VerificationSessionId(it) })
    }
}

@Composable
internal fun ShowFaceStep() {
    // Second pager page. Its step number is 2, which matches its position in the pager.
    StepContent(2, stringResource(R.string.Orb_Verification_Verify_Steps_Show_Face_Label)) {
        PlaceholderScreens.HomeScreen()
    }
}

@Composable
internal fun QrCodeStep(
    bitmap: Bitmap?,
    qrContent: String?,
) {
    // First pager page, shown at step 1.
    StepContent(1, stringResource(R.string.Orb_Verification_QR_Headline)) {
        QrCodeWithLabel(bitmap, qrContent)
    }
}

@Composable
internal fun WaitForConfirmation(
    state: VerificationState,
    onDismiss: () -> Unit,
) {
    // Third pager page. Its label is a literal string, unlike the other steps, which use string
    // resources.
    StepContent(3, "Wait for Orb confirmation") {
        drawPrimarySpinner()
    }
}

/**
 * Shared layout for every pager page. The step caption and label sit in a column padded 30dp on
 * each side, and the content below them spans the full width.
 */
@Composable
private fun StepContent(
    step: Int,
    label: String,
    content: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The step number is turned into a string and inserted into the localized caption
            // format.
            Text(
                stringResource(R.string.Orb_Verification_QR_Pager_Step, step.toString()),
                textAlign = TextAlign.Center,
                style = AppTypography.typography.body1.copy(color = ColorTokens.textSecondary),
            )

            VerticalSpacer(12)

            Text(
                label,
                color = ColorTokens.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.typography.h2.copy(color = ColorTokens.textPrimary),
            )
        }

        content()
    }
}

/**
 * Full-width primary button with 16dp side and bottom margins. It is always enabled and never
 * shows an icon.
 */
@Composable
internal fun ActionButton(
    text: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
    ) {
        TextButton(
            colors = ButtonStyle.Primary().colors,
            enabled = true,
            text = text,
            icon = IconPlacement.Hidden,
            onClick = onClick,
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun VerificationContent(
    bitmap: Bitmap?,
    state: VerificationState,
    onTryAgainClicked: () -> Unit = {},
    onStartOrbVerification: () -> Unit = {},
    onLeaveConfirmationPage: () -> Unit = {},
    onProgressComplete: () -> Unit = {},
    onStopQrCodeRefreshing: () -> Unit = {},
    qrContent: String?,
) {
    val pagerState = rememberPagerState()
    // The page the user has asked to reach. The pager follows this value through the effect below;
    // this value does not follow the pager.
    var lastRecordedPage by remember { mutableStateOf(0) }

    // Moves the pager to the recorded page and reports entering or leaving the confirmation page
    LaunchedEffect(lastRecordedPage) {
        // Reads the pager position before the scroll below is launched. It is true only while the
        // pager still shows page 2 and the target is a lower page.
        val isReverting = pagerState.currentPage == 2 && lastRecordedPage < 2
        if (isReverting) {
            onLeaveConfirmationPage()
        }
        // The scroll runs in a child coroutine, so the lines after it run without waiting for it.
        // onStartOrbVerification can therefore fire before the pager reaches page 2. On first
        // composition the key is 0, so the pager scrolls to page 0 and no callback fires.
        launch { pagerState.scrollToPage(lastRecordedPage) }

        // Example: tapping Next on page 1 sets the target to 2. That restarts this effect, which
        // scrolls to page 2 and starts verification.
        if (lastRecordedPage == 2) {
            onStartOrbVerification()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(10)

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HorizontalPagerIndicator(
                pagerState = pagerState,
                activeColor = ColorTokens.indicatorActive,
                inactiveColor = ColorTokens.indicatorInactive,
                indicatorWidth = 6.dp,
                spacing = 6.dp,
                indicatorShape = RoundedCornerShape(12),
            )

            VerticalSpacer(20)

            // The page count of 3 matches the three branches below. Swiping is disabled, so the
            // page changes only through scrollToPage in the effect above.
            HorizontalPager(
                count = 3,
                modifier = Modifier.verticalScroll(rememberScrollState()),
                state = pagerState,
                itemSpacing = 24.dp,
                userScrollEnabled = false,
            ) { page ->
                when (page) {
                    0 -> {
                        QrCodeStep(bitmap, qrContent)
                    }

                    1 -> {
                        ShowFaceStep()
                    }

                    2 -> {
                        WaitForConfirmation(state, onProgressComplete)
                    }

                    else -> {}
                }
            }
        }

        VerticalSpacer(30)

        // The retry button depends only on the state, not on the current page. It appears for an
        // error or a cancellation.
        when (state) {
            VerificationState.SuccessState,
            VerificationState.LoadingState,
            -> {
                // No retry button for success or loading
            }
            is VerificationState.ErrorState,
            VerificationState.CancelledState,
            -> {
                ActionButton(
                    text = stringResource(R.string.Orb_Verification_Claim_Failed_Try_Again_Button),
                    onClick = { onTryAgainClicked() },
                )
            }
        }

        // The button is gated on the pager's actual page. It disappears once the scroll lands on
        // page 2, even though the target may already be 2.
        if (pagerState.currentPage < 2) {
            // Leaving page 0 stops the QR refreshing before the target advances. The target then
            // grows only while it is below pageCount minus 1, which is 2. Example: 0 becomes 1, 1
            // becomes 2, and at 2 it stays.
            ActionButton(
                text = stringResource(R.string.Orb_Verification_Next_Step_Label),
                onClick = {
                    if (lastRecordedPage == 0) onStopQrCodeRefreshing()
                    if (lastRecordedPage < pagerState.pageCount - 1) {
                        lastRecordedPage += 1
                    }
                },
            )
        }
    }
}

@Composable
internal fun VerificationScreen(
    bitmap: Bitmap?,
    currentStep: OrbVerificationValue,
    isSuccess: Boolean,
    onBackClicked: () -> Unit,
    onTryAgainClicked: () -> Unit,
    onStartOrbVerification: () -> Unit,
    onLeaveConfirmationPage: () -> Unit,
    onProgressComplete: () -> Unit,
    onStopQrCodeRefreshing: () -> Unit,
    qrContent: String?,
) {
    // Branches are checked in order, so success wins over a terminal step. For example, isSuccess
    // true with a Cancelled step gives SuccessState. Any step that is neither Cancelled nor Error
    // maps to LoadingState.
    val state = when {
        isSuccess -> VerificationState.SuccessState
        currentStep is OrbVerificationValue.Terminal.Cancelled -> VerificationState.CancelledState
        currentStep is OrbVerificationValue.Terminal.Error -> VerificationState.ErrorState(currentStep.reason)
        else -> VerificationState.LoadingState
    }

    Column {
        AppBar(backgroundColor = ColorTokens.background) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterStart,
            ) {
                // QR refreshing is stopped before the back action runs, so leaving from any page
                // halts it.
                BackButton(
                    onClick = {
                        onStopQrCodeRefreshing()
                        onBackClicked()
                    },
                )
            }
        }

        // Every callback is passed through unchanged. The pager and its page target live inside
        // VerificationContent, not here.
        VerificationContent(
            bitmap = bitmap,
            state = state,
            onTryAgainClicked = onTryAgainClicked,
            onStartOrbVerification = onStartOrbVerification,
            onLeaveConfirmationPage = onLeaveConfirmationPage,
            onProgressComplete = onProgressComplete,
            onStopQrCodeRefreshing = onStopQrCodeRefreshing,
            qrContent = qrContent,
        )
    }
}
