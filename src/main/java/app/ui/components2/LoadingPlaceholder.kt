package app.ui.components2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer

/**
 * One list card while its content loads: a shimmering block as wide and as high as a settings
 * value card, with the cards' 24 dp side margins.
 */
@Composable
fun LoadingPlaceholder() {
    SkeletonLine(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .height(72.dp),
        colorHash = ColorTokens.Shimmer,
        shimmerBrush = rememberShimmer(ShimmerBounds.View),
    )
}
