package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer

/**
 * A shimmering card-shaped block sized by [modifier], in the packed colour [color] (Color.value),
 * with its own view-bound shimmer.
 */
@Composable
fun PlaceholderCard(modifier: Modifier, color: Long) {
    SkeletonLine(
        modifier = modifier,
        colorHash = Color(color.toULong()),
        shimmerBrush = rememberShimmer(ShimmerBounds.View),
    )
}
