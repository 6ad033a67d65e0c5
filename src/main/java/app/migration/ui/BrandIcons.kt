/*
 * Draws two circular brand badges. Each is a Box of the given size whose background corner radius
 * equals that size, so the shape is always a full circle, with a centered image filling half of
 * it. The Optimism badge lets the caller choose the fill color, while the Polygon badge uses a
 * fixed fill and tints its drawable.
 */
package app.migration.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.ui.compose2.ColorTokens
import com.lanbetor.R

@Composable
fun OptimismLogo(size: Dp, color: Color = ColorTokens.optimismLogoBackground) {
    // A corner radius as large as the box clamps to a circle, so a size of 120.dp gives a 120dp
    // disc.
    Box(
        modifier = Modifier
            .size(size)
            .background(color, RoundedCornerShape(size)),
        contentAlignment = Alignment.Center,
    ) {
        // fillMaxSize(0.5f) scales the drawable to half the badge, so a 120dp badge gets a 60dp
        // logo.
        Image(
            modifier = Modifier.fillMaxSize(0.5f),
            painter = painterResource(R.drawable.optimism_logo),
            contentDescription = "",
        )
    }
}

@Composable
fun PolygonIcon(size: Dp) {
    Box(
        modifier = Modifier
            .size(size)
            .background(ColorTokens.polygonIconBackground, RoundedCornerShape(size)),
        contentAlignment = Alignment.Center,
    ) {
        // SrcIn keeps only the drawable's alpha and paints it in ColorTokens.iconTint, which
        // replaces the drawable's own colors.
        Image(
            modifier = Modifier.fillMaxSize(0.5f),
            painter = painterResource(R.drawable.ic_polygon),
            contentDescription = "",
            colorFilter = ColorFilter.tint(ColorTokens.iconTint, BlendMode.SrcIn),
        )
    }
}
