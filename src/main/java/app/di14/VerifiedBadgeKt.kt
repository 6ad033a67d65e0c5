/*
 * Renders the app logo as a small badge. The logo is first tinted solid TextPrimary with SrcIn.
 * The drawWithContent block then overlays a gradient with SrcAtop, and the 0.99f-alpha graphics
 * layer confines that blending to the logo's own pixels.
 */
package app.di14

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanbetor.R
import theme.AppColors

@Composable
fun VerifiedBadge(size: Dp = 12.dp) {
    val painter = painterResource(id = R.drawable.ic_logo_no_padding)
    // The layer must wrap the draw block, because SrcAtop needs an isolated destination to blend
    // against.
    val modifier = Modifier
        .size(size)
        .graphicsLayer(GraphicsLayerAlphaLambda)
        .drawWithContent(DrawWithContentLambda)
    // SrcIn keeps the logo's shape but replaces its colours with TextPrimary.
    val colorFilter = ColorFilter.tint(AppColors.TextPrimary, BlendMode.SrcIn)
    Image(
        painter = painter,
        contentDescription = "Badge icon",
        modifier = modifier,
        colorFilter = colorFilter,
    )
}
