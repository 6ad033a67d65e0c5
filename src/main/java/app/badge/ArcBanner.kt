/*
 * Draws a round badge: a bitmap clipped to a circle under a shade image, with one string curved
 * over the top and another under the bottom of a wider ring. ArcBanner stacks MarbleBanner and
 * ArcText at the centre of an outer box, and gives ArcText a size 30 larger than the badge so the
 * text ring sits outside the picture.
 */
package app.badge

import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.state3.ImmutableBitmap
import com.lanbetor.R

@Composable
fun ArcBanner(
    verificationStatus: ImmutableBitmap?,
    size: Float = 100f,
    topText: String,
    bottomText: String
) {
    // With the default size 100, the text ring gets 130 and the outer box 160dp, which leaves room
    // for glyphs drawn past the ring.
    val testSize = size + 30

    Box(
        modifier = Modifier.size((30 + testSize).dp),
        contentAlignment = Alignment.Center
    ) {

        MarbleBanner(verificationStatus = verificationStatus, size = size)

        ArcText(testSize, topText, bottomText)
    }
}

@Composable
fun ArcText(
    size: Float,
    topText: String,
    bottomText: String,
    textColor: Color = ColorTokens.ContentPrimary
) {
    val density = LocalDensity.current

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG).apply {
        isAntiAlias = true
        textSize = with(density) { 14.dp.toPx() }
        typeface = Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
        color = textColor.toArgb()
        textAlign = Paint.Align.CENTER
    }

    // Used as the width and height of the arc rectangle, so the top arc's radius is half of it:
    // 65dp for a size of 130.
    val curveRadius = with(density) { size.dp.toPx() }
    val textPath = RectF(0f, 0f, curveRadius, curveRadius)

    val pathPadding = with(density) { 8.dp.toPx() }
    // Shares textPath's centre but is 8dp larger on each side, so the bottom baseline lies further
    // out than the top one (radius 73dp against 65dp for a size of 130).
    val pathPaddingRect =
        RectF(-pathPadding, -pathPadding, curveRadius + pathPadding, curveRadius + pathPadding)

    val pathTop = Path().apply {
        addArc(textPath, 180f, 180f) // Top half arc
    }

    val pathBottom = Path().apply {
        // The negative sweep runs from the left point down through the bottom to the right, so the
        // bottom text still reads left to right.
        addArc(pathPaddingRect, 180f, -180f) // Bottom half arc (reversed)
    }

    // Top and bottom text arcs
    Canvas(modifier = Modifier.size(size.dp)) {
        // With centred alignment and zero offsets, each string is centred on its arc's midpoint;
        // parts of the arcs fall outside the canvas bounds.
        drawIntoCanvas { canvas ->

            canvas.nativeCanvas.drawTextOnPath(
                topText,
                pathTop,
                0f,
                0f,
                textPaint
            )

            canvas.nativeCanvas.drawTextOnPath(
                bottomText,
                pathBottom,
                0f,
                0f,
                textPaint
            )

        }
    }
}

@Composable
fun MarbleBanner(
    verificationStatus:
    ImmutableBitmap?,
    size: Float = 100f
) {
    Box(
        modifier = Modifier
            .background(ColorTokens.Background, RoundedCornerShape(size.dp))
            .size(size.dp),
        contentAlignment = Alignment.Center
    ) {

        // When the bitmap is null, only the background and the shade are drawn.
        verificationStatus?.drawImage(
            Modifier.size(size.dp).clip(RoundedCornerShape(size.dp)),
            ""
        )

        // marble shade
        Image(
            painter = painterResource(R.drawable.marble_shade),
            contentDescription = "",
            modifier = Modifier.size(size.dp),
        )
    }
}
