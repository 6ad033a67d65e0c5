/*
 * Builds the grant signing screen: signatureScreen reads the view model's state flow and passes
 * it, with callbacks that dispatch actions, into grantContent. grantContent lays out the cheque
 * card, a middle section and a bottom button over a scrolling column. The middle section animates
 * between three views: a signing prompt with a drawing canvas, reservation titles, and a claimed
 * confirmation with a share button. The cheque card sits inside a Capturable, so a captured image
 * of it can reach the share action. grantContent keeps two pieces of local state: a signed flag
 * that feeds the canvas enable flag, and a reserved flag that gates the bottom button.
 */
package app.grant.signature

import android.graphics.Bitmap
import android.graphics.DashPathEffect
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cheque.ChequeButtonContainer
import com.lanbetor.R
import app.ui.components2.AppBar
import components.CircleIconButton
import app.ui.components2.TextButton
import app.ui.components2.drawPrimarySpinner
import app.ui.components2.rememberScrolled
import app.ui.components2.spacerHeight
import app.ui.components2.spacerWidth
import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import app.grant.state.GrantsAction
import app.dorralor.GrantChequeCard
import app.dorralor.GrantChequeCardViewState
import app.dorralor.GrantChequeCardType as GrantChequeType
import org.koin.androidx.compose.koinViewModel
import app.grants.ui.RewardShareButton as ShareButton
import app.signature3.DrawingCanvas
import app.store.LocalStateViewModel
import theme.AppTypography
import theme.Background
import theme.ButtonBackground
import theme.Outline
import theme.Success
import theme.TextPrimary
import theme.TextSecondary
import app.ui.theme.subtitleStyle

/**
 * Bottom-aligned inside the caller's Box. With showContinue it shows a plain continue button;
 * otherwise the cheque container wraps a button labelled [text].
 */
@Composable
fun BoxScope.reservationCheque(
    text: String,
    showContinue: Boolean,
    isReserved: Boolean,
    isEnabled: Boolean,
    isLoading: Boolean,
    onContinue: () -> Unit,
    onBitmap: (Bitmap) -> Unit,
    isBusy: Boolean
) {
    // showContinue receives grantContent's claimed flag, so the plain continue button appears only
    // once the grant is claimed. Both branches use the same enabled rule; for example, isReserved
    // true with isBusy false leaves the button disabled.
    if (showContinue) {
        TextButton(
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp),
            enabled = isReserved && isBusy,
            text = stringResource(R.string.Grant_Reservation_Cheque_Continue_Button),
            onClick = { onContinue() }
        )
    } else {
        // The container's flag is separate from the button's own enabled rule. It is false while
        // loading, or when the caller passes isEnabled false, as grantContent does for GENESIS and
        // GENESIS_RESERVED cheques.
        ChequeButtonContainer(
            Modifier.align(Alignment.BottomCenter).padding(horizontal = 12.dp),
            isEnabled && !isLoading
        ) {
            // The button continues the same way as the plain continue button above.
            TextButton(
                modifier = Modifier.padding(bottom = 24.dp),
                enabled = isReserved && isBusy,
                text = text,
                horizontalPadding = 12.dp,
                onClick = onContinue
            )
        }
    }
}

@Composable
fun signatureScreen(
    grantId: String,
    isSigned: Boolean,
    viewModel: LocalStateViewModel<GrantSignatureViewState> = koinViewModel()
) {
    // collectAsState observes the state flow, so each new view state recomposes the screen with
    // fresh values.
    val state = viewModel.stateFlow.collectAsState().value
    // Arguments are positional and must match grantContent's parameter order: isClaimed becomes
    // enabled, isLoading becomes isSigned and isContinueEnabled becomes isShown. The lambdas fill
    // onBitmap (VerifyClicked), onBack (Done), onClear (Opened) and onSign (ShareWithFriends), in
    // that order.
    grantContent(
        state.isClaimed,
        state.claimedMessage,
        state.cheque,
        state.isReservation,
        state.reservedTitle,
        state.subtitle,
        state.buttonText,
        { bitmap -> viewModel.dispatch(GrantsAction.VerifyClicked(bitmap)) },
        { viewModel.dispatch(GrantsAction.Done) },
        { viewModel.dispatch(GrantsAction.Opened) },
        { bitmap -> viewModel.dispatch(GrantsAction.ShareWithFriends(bitmap)) },
        state.isLoading,
        state.isContinueEnabled
    )
    // System back dispatches Opened, the same action as the close button in grantContent's app
    // bar, which receives it as onClear.
    BackHandler { viewModel.dispatch(GrantsAction.Opened) }
    // Keyed on Unit, this runs once when the screen enters composition. It is not repeated on
    // recomposition, even if grantId or isSigned change.
    LaunchedEffect(Unit) {
        viewModel.dispatch(GrantsAction.LoadGrantClaimingInfo(grantId, isSigned))
    }
}

@Composable
fun signatureCanvas(
    enabled: Boolean,
    onBitmap: (Bitmap) -> Unit,
    onClear: () -> Unit,
    onBack: () -> Unit
) {
    // Sizes are converted from dp at the current density. At density 2.0 the stroke is 2px and the
    // dashes are 10px on, 8px off.
    val strokeWidthPx = with(LocalDensity.current) { 1.dp.toPx() }
    val intervalPx = with(LocalDensity.current) { 5.dp.toPx() }
    val phasePx = with(LocalDensity.current) { 4.dp.toPx() }
    // The float array is the on/off interval list, so the border alternates a 5dp dash and a 4dp
    // gap. The separate phase argument is 0.
    val pathEffect = DashPathEffect(floatArrayOf(intervalPx, phasePx), 0.0f).toComposePathEffect()
    val canvasHeightPx = with(LocalDensity.current) { 170.dp.toPx() }
    Column {
        // Both layers share this fixed 170dp box. The border canvas comes after DrawingCanvas, so
        // it paints over it.
        Box(Modifier.fillMaxWidth().height(170.dp)) {
            // DrawingCanvas receives the enable flag and all three callbacks unchanged.
            DrawingCanvas(Modifier.fillMaxSize(), enabled, onBitmap, onClear, onBack)
            Canvas(Modifier.fillMaxWidth()) {
                // Dashed rounded border, drawn upward from the bottom edge of the signature area.
                drawRoundRect(
                    color = Outline,
                    topLeft = Offset(0.0f, canvasHeightPx),
                    cornerRadius = CornerRadius(24.0f, 24.0f),
                    style = Stroke(width = strokeWidthPx, pathEffect = pathEffect)
                )
            }
        }
        spacerHeight(8.dp)
        // A lock icon and caption, centred horizontally under the signature area.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(R.drawable.ic_shield_lock), "lock")
            spacerWidth(4.dp)
            Text(
                text = stringResource(R.string.Grant_Signature_Canvas_Subtitle),
                style = AppTypography.subtitleStyle.copy(color = Outline)
            )
        }
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun grantContent(
    enabled: Boolean,
    grantName: String,
    grant: GrantChequeCardViewState,
    isReserved: Boolean,
    title1: String,
    title2: String,
    text: String,
    onBitmap: (Bitmap) -> Unit = {},
    onBack: () -> Unit = {},
    onClear: () -> Unit = {},
    onSign: (Bitmap) -> Unit = {},
    isSigned: Boolean,
    isShown: Boolean
) {
    // signed starts false and the bottom button sets it true while the grant is unclaimed. It is
    // also handed to SignatureCaptured, and signPrompt reads it as the canvas enable flag.
    val signed = remember { mutableStateOf(false) }
    // remember has no key, so reserved takes isReserved from the first composition only and later
    // changes do not reset it. The layout branches below read isReserved directly instead.
    val reserved = remember { mutableStateOf(isReserved) }
    val captureController = rememberCaptureController()
    val scrollState = rememberScrollState()
    Box(Modifier.fillMaxSize().systemBarsPadding().background(Background)) {
        Column(Modifier.verticalScroll(scrollState), horizontalAlignment = Alignment.CenterHorizontally) {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Reserved layouts place the card 20dp lower (120dp vs 100dp) and then leave a
                // 30dp smaller gap below it (50dp vs 80dp).
                if (isReserved) {
                    spacerHeight(120.dp)
                } else {
                    spacerHeight(100.dp)
                }
                // Only the card inside Capturable is captured. The image goes to onSign, which
                // signatureScreen maps to ShareWithFriends, and is dropped if the bitmap is null
                // or an error is reported.
                Capturable(
                    controller = captureController,
                    onCaptured = { bitmap: ImageBitmap?, error: Throwable? ->
                        if (bitmap != null && error == null) {
                            onSign(bitmap.asAndroidBitmap())
                        }
                    }
                ) {
                    // isSigned carries the view state's loading flag, so a spinner replaces the
                    // card while loading.
                    if (!isSigned) {
                        GrantChequeCard(Modifier.fillMaxHeight().padding(horizontal = 24.dp), grant)
                    } else {
                        drawPrimarySpinner()
                    }
                }
            }
            if (isReserved) {
                spacerHeight(50.dp)
            } else {
                spacerHeight(80.dp)
            }
            // Keyed on enabled (the claimed flag). When it changes, the new section slides and
            // fades in while the old one slides and fades out.
            AnimatedContent(
                targetState = enabled,
                modifier = Modifier.padding(bottom = 80.dp).padding(horizontal = 24.dp),
                transitionSpec = {
                    slideInVertically(initialOffsetY = EnterOffset) + fadeIn() with
                        slideOutVertically(targetOffsetY = ExitOffset) + fadeOut()
                }
            ) { claimed ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Claimed takes priority over reserved, so a claimed reservation shows the
                    // confirmation rather than the reservation titles.
                    if (claimed) {
                        // The share click is built around the same capture controller whose
                        // results arrive in Capturable's onCaptured above.
                        claimedContent(grantName, CaptureClick(captureController))
                    } else if (isReserved) {
                        Text(
                            text = title1,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h1.copy(color = TextPrimary)
                        )
                        spacerHeight(16.dp)
                        Text(
                            text = title2,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1.copy(color = TextSecondary)
                        )
                    } else {
                        // The callbacks are remembered per key, so they keep their identity across
                        // recompositions. signPrompt gets callbacks built from the signed and
                        // reserved state, not this function's onClear and onBack. The reserved
                        // object passed here is the same one that gates the bottom button.
                        signPrompt(
                            signed.value,
                            remember(onBitmap, signed) { SignatureCaptured(signed, onBitmap) },
                            remember(reserved) { SignatureClearCallback(reserved) },
                            remember(reserved) { SignatureBackCallback(reserved) }
                        )
                    }
                }
            }
        }
        // Declared after the scrolling column, so the app bar draws over it. It becomes elevated
        // once the column has scrolled.
        AppBar(
            backgroundColor = Background,
            elevated = rememberScrolled(scrollState).value
        ) {
            Box(Modifier.fillMaxWidth()) {
                // The close button calls onClear, which signatureScreen maps to the Opened action.
                CircleIconButton(
                    iconColor = TextPrimary,
                    backgroundColor = ButtonBackground,
                    onClick = onClear,
                    iconRes = R.drawable.ic_close_white
                )
            }
        }
        val type = grant.type
        // As the last child of the Box, the bottom button draws over the scrolled content.
        // Arguments are positional: enabled becomes showContinue, isSigned becomes isLoading and
        // isShown becomes isBusy. While claimed the button calls onBack (Done). Before that, a tap
        // only sets signed true locally and dispatches nothing.
        reservationCheque(
            text,
            enabled,
            reserved.value,
            type != GrantChequeType.GENESIS && type != GrantChequeType.GENESIS_RESERVED,
            isSigned,
            if (enabled) onBack else { { signed.value = true } },
            onBitmap,
            isShown
        )
    }
}

@Composable
fun ColumnScope.claimedContent(
    title1: String,
    onBack: () -> Unit
) {
    // A 48dp box with a 48dp corner radius renders as a full circle behind the tinted checkmark.
    Box(
        Modifier.size(48.dp).background(Success, RoundedCornerShape(48.dp)),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painterResource(R.drawable.ic_checkmark),
            "checkmark",
            colorFilter = ColorFilter.tint(Background)
        )
    }
    spacerHeight(32.dp)
    Text(
        text = stringResource(R.string.Grant_Signature_Screen_Claimed_Title),
        style = AppTypography.h1.copy(color = TextPrimary)
    )
    spacerHeight(16.dp)
    Text(
        text = title1,
        textAlign = TextAlign.Center,
        style = AppTypography.body1.copy(color = TextSecondary)
    )
    spacerHeight(26.dp)
    // onBack here is the share callback from grantContent, not a navigation action.
    ShareButton(onBack)
    spacerHeight(26.dp)
}

@Composable
fun ColumnScope.signPrompt(
    enabled: Boolean,
    onBitmap: (Bitmap) -> Unit,
    onClear: () -> Unit,
    onBack: () -> Unit
) {
    Text(
        text = stringResource(R.string.Grant_Signature_Screen_Sign_Your_Grant_Title),
        style = AppTypography.h3.copy(color = TextPrimary)
    )
    spacerHeight(24.dp)
    // enabled is grantContent's signed flag, so the canvas stays disabled until signed becomes
    // true.
    signatureCanvas(enabled, onBitmap, onClear, onBack)
}
