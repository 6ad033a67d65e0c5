/*
 * Lays out caller content at full width, either plain or inside a decorated frame. When dashed is
 * true, a dashed gradient rounded rectangle is drawn behind a column that holds a centered label
 * above the content. A small shield icon is placed at the top center of the outer Box, over the
 * frame's top edge, since the column is pushed down 12 dp. When dashed is false, only the padded,
 * centered content is shown.
 */
package app.grant.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.compose2.labelTextStyle
import com.lanbetor.R

@Composable
fun ShieldOverlay(
    modifier: Modifier = Modifier,
    dashed: Boolean,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Display content based on whether dashed is true or false
        if (dashed) {
            // Display content inside the dashed shield frame if dashed is true
            val strokeWidth: Float
            // Stroke takes pixels, so the 2 dp width is converted with the current density; at
            // density 3 it is 6 px.
            with(LocalDensity.current) { strokeWidth = 2.dp.toPx() }

            // Create the dash pattern
            val pathEffect =
                PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

            // Create the Stroke object
            val stroke = Stroke(width = strokeWidth, pathEffect = pathEffect)

            // The top padding comes before drawBehind, so the frame starts 12 dp down, level with
            // the middle of the 24 dp icon. The horizontal padding after drawBehind insets only
            // the children, not the frame.
            Column(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .drawBehind {
                        // Listing the end color twice makes the gradient shift from start to end
                        // over the first half of its span and stay at the end color for the rest.
                        drawRoundRect(
                            brush = Brush.linearGradient(
                                listOf(
                                    ColorTokens.gradientStart,
                                    ColorTokens.gradientEnd,
                                    ColorTokens.gradientEnd,
                                )
                            ),
                            cornerRadius = CornerRadius(24.dp.toPx(), 24.dp.toPx()),
                            style = stroke
                        )
                    }
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Spacing above the label
                Spacer(modifier = Modifier.height(24.dp))

                // The label gets 24 dp of side padding on top of the column's 12 dp.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    text = stringResource(R.string.Grant_Reserve_Or_Claim_Confirmation_Button_Overlay_Label),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelTextStyle.copy(color = ColorTokens.labelColor)
                )
                // Spacing below the label
                Spacer(modifier = Modifier.height(24.dp))
                // Centered content
                content()
            }

            // Drawn after the column inside the Box, the icon sits above the frame. Its background
            // covers the dashed line behind it, and the 2 dp padding after the background shrinks
            // the glyph inside the 24 dp square.
            Icon(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(24.dp)
                    .background(ColorTokens.shieldBackground)
                    .padding(2.dp),
                painter = painterResource(id = R.drawable.ic_half_shield),
                contentDescription = null,
                tint = ColorTokens.shieldIconTint
            )

        } else {
            // Display content without the frame if dashed is false
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
            }
        }
    }
}
