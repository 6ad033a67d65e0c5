/*
 * Shows a beta grant info screen: a card built from the grant id and amount sits between two
 * dashed card outlines, followed by a title, a subtitle, a share button and a fixed continue
 * button. BetaGrantInfoScreen gets a view model through a named Koin qualifier and collects its
 * state flow. It passes the current value to BetaGrantInfoContent and dispatches a loading action
 * once on entry. Sharing runs from the share button to the capture controller, then to the
 * Capturable's callback, then to onShare. There BitmapMapper turns the bitmap into a
 * ShareWithFriends action that is dispatched to the view model.
 */
package app.alert

import android.graphics.Bitmap
import android.graphics.DashPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.grant.state.GrantsAction
import app.grants.ui.RewardShareButton
import app.grant2.BetaDorraLor
import app.store.LocalStateViewModel
import app.ui.components2.TextButton
import app.ui.components2.VerticalSpacer
import app.ui.modifiers.screenInsetsPadding
import app.ui.theme.AppTypography
import app.ui.compose2.ColorTokens
import app.ui.util.dpToPx
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import beta.grant.BetaGrantInfoViewState
import dev.shreyaspatil.capturable.Capturable
import app.functional.compose
import com.lanbetor.R
import org.koin.androidx.compose.getViewModel
import org.koin.core.qualifier.named

object BetaGrantInfoScreens {

    /**
     * An object implementing the function type, so it can be passed wherever a (Bitmap) ->
     * GrantsAction is expected, such as the compose call below.
     */
    object BitmapMapper: (Bitmap) -> GrantsAction {
        override fun invoke(bitmap: Bitmap): GrantsAction = GrantsAction.ShareWithFriends(bitmap)
    }

    @Composable
    fun BetaGrantInfoScreen(
        viewModel: LocalStateViewModel<BetaGrantInfoViewState> = getViewModel(qualifier = named("home/beta-grant-info"))
    ) {
        val vm = viewModel

        // collectAsState makes this composable recompose whenever the flow emits, and state.value
        // always reads the latest emission.
        val state = vm.stateFlow.collectAsState()

        // The trailing lambda is onContinue, so pressing the continue button dispatches
        // BetaGrantError.
        BetaGrantInfoContent(
            state.value,
            onShare = compose(vm::dispatch, BitmapMapper)
        ) {
            vm.dispatch(GrantsAction.BetaGrantState.BetaGrantError)
        }

        // Keyed on Unit, so the loading action is sent once each time the screen enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            vm.dispatch(GrantsAction.BetaGrantState.BetaGrantLoading)
        }
    }

    @Composable
    fun BetaGrantInfoContent(
        state: BetaGrantInfoViewState,
        onShare: (Bitmap) -> Unit,
        onContinue: () -> Unit
    ) {
        // Remembered so the same controller survives recomposition; the share button and the
        // Capturable must hold the same instance for capture() to reach the card.
        val captureController = rememberCaptureController()

        Box(
            modifier = Modifier.fillMaxSize().screenInsetsPadding().background(ColorTokens.background),
            contentAlignment = Alignment.Center
        ) {

            // The 80.dp bottom padding leaves room for the continue button, which is aligned to
            // the bottom of the Box on top of this scrolling column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 80.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // The outline with isStart set goes to the left of the card and the other one
                    // to the right, with SpaceEvenly spreading the three across the row.
                    DashedDivider(true)

                    // The card is captured as a bitmap and handed to onShare
                    Capturable(
                        controller = captureController,
                        onCaptured = remember(onShare) {
                            { bitmap: ImageBitmap?, error: Throwable? ->
                                if (bitmap != null && error == null) {
                                    // A capture that fails or yields no bitmap is dropped without
                                    // calling onShare.
                                    onShare(bitmap.asAndroidBitmap())
                                }
                            }
                        }
                    ) {
                        BetaDorraLor(state.grantId, state.amount)
                    }

                    DashedDivider(false)
                }

                VerticalSpacer(50)
                Text(
                    text = stringResource(R.string.Grant_Beta_Info_Title),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                    style = AppTypography.h1.copy(color = ColorTokens.textPrimary)
                )

                VerticalSpacer(16)
                Text(
                    text = stringResource(R.string.Grant_Beta_Info_Subtitle),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center,
                    style = AppTypography.body1.copy(color = ColorTokens.textSecondary)
                )

                VerticalSpacer(32)
                RewardShareButton {
                    // Only starts the capture; the result arrives later through the Capturable's
                    // onCaptured callback.
                    captureController.capture()
                }
            }

            // This sits outside the scrolling column, so it stays pinned to the bottom while the
            // content scrolls.
            TextButton(
                text = stringResource(R.string.Grant_Reservation_Cheque_Continue_Button),
                onClick = onContinue,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 24.dp)
            )
        }
    }

    // Dashed outline of a card; when isStart is set it is shifted left by its own width so only its edge shows
    @Composable
    fun DashedDivider(isStart: Boolean, cardSize: Float = 257f) {
        // Values are converted from dp to pixels because Canvas drawing works in pixels.
        val strokeWidth = dpToPx(1f)
        val dashWidth = dpToPx(3f)
        val gapWidth = dpToPx(5f)
        // The pattern is 3dp dashes followed by 5dp gaps, starting at phase 0.
        val effect =
            DashPathEffect(floatArrayOf(dashWidth, gapWidth), 0f).toComposePathEffect()
        // For the default 257 at density 2, height is 514px and width is 462.6px, so the outline
        // fills 90% of the square canvas's width.
        val height = dpToPx(cardSize)
        val width = height * 0.9f
        Canvas(modifier = Modifier.size(cardSize.dp)) {
            // The corner radius of 24f is given in pixels, unlike the dp-based values above.
            drawRoundRect(
                color = ColorTokens.dashedBorder,
                topLeft = Offset(if (isStart) -width else 0f, 0f),
                size = Size(width, height),
                cornerRadius = CornerRadius(24f, 24f),
                style = Stroke(width = strokeWidth, pathEffect = effect)
            )
        }
    }
}
