package app.ui.modifiers

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.systemBarsPadding
import app.ui.compose2.ColorTokens
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A soft glow of [color] behind the content: a rounded rectangle of the content's size with
 * corner [borderRadius], blurred by [shadowRadius] and moved by [offsetX]/[offsetY]. [alpha]
 * scales the colour's own alpha. Nothing is drawn when [enabled] is false or the radius is zero.
 */
fun Modifier.coloredShadow(
    color: Color = Color.Black,
    alpha: Float = 0.2f,
    borderRadius: Dp = 0.dp,
    shadowRadius: Dp = 20.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    enabled: Boolean = true,
): Modifier {
    if (!enabled || shadowRadius <= 0.dp) return this
    return drawBehind {
        val shadowColor = color.copy(alpha = color.alpha * alpha).toArgb()
        drawIntoCanvas { canvas ->
            val paint = Paint()
            paint.asFrameworkPaint().apply {
                this.color = shadowColor
                maskFilter = BlurMaskFilter(shadowRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
            val dx = offsetX.toPx()
            val dy = offsetY.toPx()
            canvas.drawRoundRect(
                dx,
                dy,
                size.width + dx,
                size.height + dy,
                borderRadius.toPx(),
                borderRadius.toPx(),
                paint,
            )
        }
    }
}

/**
 * Makes the element tappable with the theme's ripple, bounded by the element's own area (clip it
 * first to give the ripple a shape).
 */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/**
 * The faint drop shadow under cards and placeholders: black at 8 %, blurred by [blurRadius], for
 * a shape with corners of [cornerRadius].
 */
fun Modifier.softShadow(blurRadius: Dp = 12.dp, cornerRadius: Dp = 12.dp): Modifier =
    coloredShadow(color = Color.Black, alpha = 0.08f, borderRadius = cornerRadius, shadowRadius = blurRadius, offsetY = 4.dp)

/** Paints the screen background colour behind the content. */
fun Modifier.screenBackground(): Modifier = background(ColorTokens.screenBackground)

/** A full screen's container: the screen background, with the content kept clear of the system bars. */
fun Modifier.screenDefaults(): Modifier = screenBackground().systemBarsPadding()
