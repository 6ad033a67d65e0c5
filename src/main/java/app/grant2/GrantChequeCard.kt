/*
 * Draws a cheque card inside one Box, with children stacked in order so later ones paint over
 * earlier ones. When enabled, a blurred black strip is drawn first as a shadow. Next comes the
 * fixed-size card with its rounded border and background. An optional texture image fills the
 * card, and a Row then lays out the left section, a spacer and the right section. All dimensions
 * come from BaseGrantChequeCardSizes and all content from BaseGrantChequeCardViewState.
 */
package app.grant2

import android.graphics.BlurMaskFilter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components2.HorizontalSpacer

@Composable
fun BaseGrantChequeCard(
    modifier: Modifier = Modifier,
    state: BaseGrantChequeCardViewState,
    sizes: BaseGrantChequeCardSizes,
) {
    // If the outer Box wraps its content, it takes the larger child size, 296x200 dp with the
    // defaults. The card then sits at the default top-start, and the shadow strip's bottom matches
    // the card's bottom edge.
    Box(modifier = modifier) {
        // Box Shadow
        if (state.showShadow) {
            // Drawn before the card, so the card covers the strip and only the blur spreading past
            // the card's edges stays visible.
            Box(
                modifier = Modifier
                    .size(sizes.shadowWidth, sizes.shadowHeight)
                    .align(Alignment.BottomCenter)
                    .dorraLorShadow(blurRadius = 34.dp, color = Color.Black)
            )
        }
        // border surrounding main frame
        Box(
            modifier = Modifier
                .size(sizes.cardWidth, sizes.cardHeight)
                .border(
                    sizes.borderSize,
                    state.borderColor,
                    RoundedCornerShape(sizes.cardCornerRadius)
                )
                .background(
                    state.backgroundColor,
                    RoundedCornerShape(sizes.cardCornerRadius)
                )
        ) {
            // The texture is drawn only when a resource id is set. It is sized to the full card
            // and placed before the Row, so all section content draws over it.
            state.backgroundTexture?.let { painterResId ->
                Image(
                    painter = painterResource(painterResId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            sizes.cardWidth, sizes.cardHeight
                        ),
                    colorFilter = state.backgroundTextureColor?.let {
                        // A non-null backgroundTextureColor tints the whole texture with that
                        // color. When it is null, colorFilter is null and the image keeps its own
                        // colors.
                        ColorFilter.tint(
                            it
                        )
                    })
            }
            // The Row fills the card, and its children are measured left to right.
            Row(modifier = Modifier.fillMaxSize()) {
                LeftSection(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(
                            start = sizes.leftSectionStartPadding,
                            top = sizes.leftSectionTopPadding
                        ),
                    state = state.leftSectionViewState,
                    sizes = sizes.leftSectionSizes,
                )

                // Fixed gap between the two sections.
                HorizontalSpacer(sizes.leftRightSectionPadding)

                // fillMaxWidth on the last child takes only the width left over after the left
                // section and the spacer.
                RightSection(
                    modifier = Modifier.fillMaxWidth(),
                    state = state.rightSectionViewState,
                    sizes = sizes.rightSectionSizes,
                )
            }
        }
    }
}

// draws a blurred rectangle of the given color behind the content
private fun Modifier.dorraLorShadow(blurRadius: Dp, color: Color): Modifier = then(
    drawBehind {
        // Uses the canvas directly so a framework Paint with a mask filter can be applied, which
        // the Compose Paint properties do not expose.
        drawIntoCanvas { canvas ->
            val paint = Paint().apply {
                val frameworkPaint = asFrameworkPaint()
                // The blur filter is attached only for a non-zero radius, and the radius is
                // converted to pixels with the current density. For example, 34 dp at density 2
                // gives 68 px.
                if (blurRadius != 0.dp) {
                    frameworkPaint.maskFilter =
                        BlurMaskFilter( // make shadow blurry
                            blurRadius.toPx(),
                            BlurMaskFilter.Blur.NORMAL
                        )
                }
                // Sets the color on the same framework paint that holds the mask filter, so the
                // blurred rectangle is drawn in that color.
                frameworkPaint.color = color.toArgb()
            }
            // Draw the shadow as a rectangle with blur
            canvas.drawRect(
                0f, 0f, size.width, size.height, paint
            )
        }
    }
)
