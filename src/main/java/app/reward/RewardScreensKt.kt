/*
 * Builds the reward card and a shareable snapshot of it in Compose. RewardScreen puts a cover
 * (RevealedCover when revealed, otherwise CoverImageWithLabel) above RewardSummary, which ends in
 * either ShareButton or StoreBadges. BlurredCoverSection composes two RewardScreen copies driven
 * by two MutableTransitionState flags. Tapping share fades out the copy with the share button and
 * fades in the copy with store badges. Once that fade-in has finished, the Capturable content is
 * captured, cropped to the card and passed to the caller as a Bitmap. An ON_RESUME event after
 * sharing reverses the fade.
 */
package app.reward

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.badge.gradientForeground
import coil.compose.rememberImagePainter
import com.lanbetor.R
import com.lanbetor.common.util.OnLifecycleEvent
import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import app.ui.components2.HorizontalSpacer
import app.ui.components2.VerticalSpacer
import app.ui.compose2.BorderGradient
import app.ui.compose2.ChipBackground
import app.ui.compose2.GradientEnd
import app.ui.compose2.GradientStart
import app.ui.compose2.ShareCardBackground
import app.ui.compose2.TextLabel
import app.ui.compose2.TextPrimary
import app.ui.compose2.TextSecondary
import app.ui.compose2.amountLarge
import app.ui.compose2.amountMedium
import app.ui.compose2.buttonLabel
import app.ui.compose2.labelBold
import app.ui.compose2.labelRegular
import app.ui.modifiers.cardShadow

/**
 * Lays out the amounts and the footer inside the caller's Column, and showClaim picks that footer,
 * so a card shows either the store badges or the share button, not both. For example, "12.75" is
 * shown as "$12", an amount with no dot is shown whole, and an empty string leaves only "$".
 */
@Composable
fun ColumnScope.RewardSummary(
    dollarAmount: String,
    tokenAmount: String,
    onShareClicked: () -> Unit,
    shareText: String,
    startClaimingText: String,
    showClaim: Boolean
) {
    // Only the whole dollar part is shown
    Text(
        text = "\$${dollarAmount.split(".")[0]}",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.amountLarge.copy(color = TextPrimary)
    )
    VerticalSpacer(4.dp)
    Text(
        text = tokenAmount,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.amountMedium.copy(color = TextSecondary)
    )
    VerticalSpacer(35.dp)

    // In BlurredCoverSection the interactive copy passes false and the captured copy passes true,
    // so the shared image carries the store badges instead of the share button.
    if (showClaim) {
        StoreBadges(startClaimingText = startClaimingText)
    } else {
        ShareButton(shareText = shareText, onShareClicked = onShareClicked)
    }
    VerticalSpacer(20.dp)
}

/**
 * Draws one card. The 32 dp padding is applied before the shadow, clip and white background, so
 * the composed area is 32 dp larger on every side than the visible card. BlurredCoverSection crops
 * exactly this margin from its capture, and its 12 dp corner radius matches the clip here.
 * onShareClicked reaches only ShareButton, so it has no effect when showClaim is true.
 */
@Composable
fun RewardScreen(
    dollarAmount: String,
    tokenAmount: String = "",
    tokenIconUrl: String?,
    onShareClicked: () -> Unit = EmptyAction,
    coverImageUrl: String,
    isRevealed: Boolean,
    shareText: String,
    startClaimingText: String,
    showClaim: Boolean,
    blurredLabel: String = ""
) {
    Box(
        modifier = Modifier
            .padding(32.dp)
            .fillMaxWidth()
            .cardShadow()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The revealed cover is followed by a 16 dp gap and the hidden one by 32 dp before the
            // amounts start.
            if (isRevealed) {
                RevealedCover(
                    coverImageUrl = coverImageUrl,
                    tokenIconUrl = tokenIconUrl
                )
                VerticalSpacer(16.dp)
            } else {
                CoverImageWithLabel(
                    coverImageUrl = coverImageUrl,
                    tokenIconUrl = tokenIconUrl,
                    blurredLabel = blurredLabel
                )
                VerticalSpacer(32.dp)
            }
            RewardSummary(
                dollarAmount = dollarAmount,
                tokenAmount = tokenAmount,
                onShareClicked = onShareClicked,
                shareText = shareText,
                startClaimingText = startClaimingText,
                showClaim = showClaim
            )
        }
    }
}

/**
 * Unrevealed header in a 135 dp strip. The cover image is cropped to fill it, the token icon is
 * centred at 40% alpha, and blurredLabel is drawn as a chip on top, centred over the icon.
 */
@Composable
fun CoverImageWithLabel(
    coverImageUrl: String,
    tokenIconUrl: String?,
    blurredLabel: String
) {
    Box(
        modifier = Modifier
            .height(135.dp)
            .fillMaxWidth()
    ) {
        Image(
            painter = rememberImagePainter(coverImageUrl),
            contentDescription = "Token background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Image(
            painter = rememberImagePainter(tokenIconUrl),
            contentDescription = "Token icon",
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 14.dp, bottom = 9.dp)
                .size(118.dp),
            alpha = 0.4f
        )
        // The chip border fades along a linear gradient from fully transparent to BorderGradient,
        // and the fill is ChipBackground at 10% alpha. Border and fill share the 14 dp shape so
        // their edges line up.
        Text(
            text = blurredLabel,
            modifier = Modifier
                .border(
                    BorderStroke(
                        1.dp,
                        Brush.linearGradient(listOf(BorderGradient.copy(alpha = 0f), BorderGradient))
                    ),
                    RoundedCornerShape(14.dp)
                )
                .background(ChipBackground.copy(alpha = 0.1f), RoundedCornerShape(14.dp))
                .padding(horizontal = 17.dp, vertical = 11.dp)
                .align(Alignment.Center),
            style = MaterialTheme.typography.labelRegular.copy(color = TextLabel)
        )
    }
}

/**
 * Holds the share flow. isResumed drives the interactive card and shouldNotifyShare drives the
 * card that is captured; they start as shown and hidden. The capture controller and the
 * density-based crop turn the captured frame into a bitmap for onShareClicked, which defaults to
 * NoOpBitmapAction.
 */
@Composable
fun BlurredCoverSection(
    dollarAmount: String,
    tokenAmount: String = "",
    tokenIconUrl: String?,
    onShareClicked: (Bitmap) -> Unit = NoOpBitmapAction,
    coverImageUrl: String,
    isRevealed: Boolean,
    blurredLabel: String = "",
    shareText: String,
    startClaimingText: String
) {
    val captureController = rememberCaptureController()
    val density = LocalDensity.current.density
    // Both flags are MutableTransitionState, so AnimatedVisibility exposes through currentState
    // when a fade has actually ended, not only where it is heading.
    val isResumed = remember { MutableTransitionState(true) }
    val shouldNotifyShare = remember { MutableTransitionState(false) }
    // Returning to the screen after sharing brings the interactive card back
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && shouldNotifyShare.currentState) {
            isResumed.targetState = true
            shouldNotifyShare.targetState = false
        }
    }
    // The shareable card is captured once it is fully shown
    if (shouldNotifyShare.currentState && shouldNotifyShare.targetState) {
        captureController.capture()
    }
    // Remembered per onShareClicked and density, so the crop uses the current pixel scale. A null
    // bitmap or any error is dropped and onShareClicked is not called.
    val onCaptured: (ImageBitmap?, Throwable?) -> Unit = remember(onShareClicked, density) {
        { imageBitmap: ImageBitmap?, error: Throwable? ->
            if (imageBitmap != null && error == null) {
                val bitmap = imageBitmap.asAndroidBitmap()
                // Pixel sizes mirror RewardScreen's 12 dp corners and 32 dp padding, and the
                // margin is truncated by toInt. At density 2.0 the radius is 24 px and the margin
                // 64 px, so an 800 x 600 capture becomes a 672 x 472 output copied from source
                // rect (64, 64, 736, 536). The capture must be wider and taller than twice the
                // margin, or createBitmap receives a size that is not positive.
                val cornerRadius = 12 * density
                val margin = (density * 32.0f).toInt()
                // Crops the card's outer padding and rounds its corners
                val output = Bitmap.createBitmap(
                    bitmap.width - margin * 2,
                    bitmap.height - margin * 2,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(output)
                val paint = Paint()
                val sourceRect = Rect(margin, margin, bitmap.width - margin, bitmap.height - margin)
                val targetRect = Rect(0, 0, bitmap.width - margin * 2, bitmap.height - margin * 2)
                paint.isAntiAlias = true
                // Starts from fully transparent pixels, so whatever lies outside the rounded
                // corners stays clear in the ARGB_8888 output.
                canvas.drawColor(Color.Transparent.toArgb(), PorterDuff.Mode.CLEAR)
                canvas.drawRoundRect(RectF(targetRect), cornerRadius, cornerRadius, paint)
                // SRC_IN keeps source pixels only where the rounded rectangle was drawn, so the
                // card is copied inside the rounded shape and the corners stay transparent. The
                // mode is set after drawRoundRect, because drawing the mask with SRC_IN onto an
                // empty canvas would leave nothing.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(bitmap, sourceRect, targetRect, paint)
                onShareClicked(output)
            }
        }
    }
    // Everything composed inside this block is what the controller captures.
    Capturable(
        controller = captureController,
        onCaptured = onCaptured
    ) {
        // The interactive copy with the share button. It fades out over 500 ms when share is
        // tapped and fades back in on resume.
        AnimatedVisibility(
            visibleState = isResumed,
            enter = fadeIn(animationSpec = tween(durationMillis = 500, easing = FastOutLinearInEasing)),
            exit = fadeOut(animationSpec = tween(durationMillis = 500, easing = FastOutLinearInEasing))
        ) {
            RewardScreen(
                dollarAmount = dollarAmount,
                tokenAmount = tokenAmount,
                tokenIconUrl = tokenIconUrl,
                onShareClicked = {
                    isResumed.targetState = false
                    shouldNotifyShare.targetState = true
                },
                coverImageUrl = coverImageUrl,
                isRevealed = isRevealed,
                shareText = shareText,
                startClaimingText = startClaimingText,
                showClaim = false,
                blurredLabel = blurredLabel
            )
        }
        // The copy that gets captured. showClaim is true, so it shows the store badges, and it
        // passes no share callback.
        AnimatedVisibility(
            visibleState = shouldNotifyShare,
            enter = fadeIn(animationSpec = tween(durationMillis = 500, easing = FastOutLinearInEasing)),
            exit = fadeOut(animationSpec = tween(durationMillis = 500, easing = FastOutLinearInEasing))
        ) {
            RewardScreen(
                dollarAmount = dollarAmount,
                tokenAmount = tokenAmount,
                tokenIconUrl = tokenIconUrl,
                coverImageUrl = coverImageUrl,
                isRevealed = isRevealed,
                shareText = shareText,
                startClaimingText = startClaimingText,
                showClaim = true,
                blurredLabel = blurredLabel
            )
        }
    }
}

/**
 * Share action centred in the parent Column. The whole row (text, 8 dp gap, link icon) is
 * clickable with a null indication, so taps show no ripple. The interaction source is remembered
 * so it persists across recompositions.
 */
@Composable
fun ColumnScope.ShareButton(
    shareText: String,
    onShareClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .align(Alignment.CenterHorizontally)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onShareClicked
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = shareText,
            style = MaterialTheme.typography.buttonLabel.copy(color = TextSecondary)
        )
        HorizontalSpacer(8.dp)
        Image(
            painter = painterResource(R.drawable.ic_hyperlink),
            contentDescription = "Share icon"
        )
    }
}

/**
 * Claim footer showing startClaimingText painted with the GradientStart to GradientEnd gradient,
 * followed by the two store icons. It has no click handler, so it is display only.
 */
@Composable
fun ColumnScope.StoreBadges(
    startClaimingText: String
) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .align(Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = startClaimingText,
            modifier = Modifier.gradientForeground(Brush.linearGradient(listOf(GradientStart, GradientEnd))),
            style = MaterialTheme.typography.labelBold
        )
        HorizontalSpacer(31.dp)
        Image(
            painter = painterResource(R.drawable.ic_apple),
            contentDescription = "Apple icon"
        )
        HorizontalSpacer(12.dp)
        Image(
            painter = painterResource(R.drawable.ic_playstore),
            contentDescription = "Playstore icon"
        )
    }
}

/**
 * Revealed header in a 166 dp box. The cover image and the decoration overlay both take the top
 * 121 dp. The 96 dp token icon sits at the bottom centre, so its upper 51 dp overlaps the cover
 * (96 minus the 45 dp below it).
 */
@Composable
fun RevealedCover(
    coverImageUrl: String,
    tokenIconUrl: String?
) {
    Box(
        modifier = Modifier
            .height(166.dp)
            .fillMaxWidth()
    ) {
        Image(
            painter = rememberImagePainter(coverImageUrl),
            contentDescription = "Token background",
            modifier = Modifier
                .height(121.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        Image(
            painter = painterResource(R.drawable.ic_reward_decoration),
            contentDescription = "Token decoration",
            modifier = Modifier
                .height(121.dp)
                .fillMaxWidth()
                .padding(start = 5.dp, top = 15.dp, end = 11.dp)
        )
        Image(
            painter = rememberImagePainter(tokenIconUrl),
            contentDescription = "Token icon",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .size(96.dp)
        )
        // Fixed reward label at the top end, on a white chip at 20% alpha. The padding before the
        // background is the 12 dp inset outside the chip, and the padding after it becomes the
        // chip's inner space.
        Text(
            text = stringResource(R.string.Drops_Reward_Received_Text_Reward),
            modifier = Modifier
                .padding(12.dp)
                .background(Color.White.copy(alpha = 0.2f), RoundedCornerShape(14.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .align(Alignment.TopEnd),
            style = MaterialTheme.typography.labelBold.copy(color = Color.White)
        )
    }
}
