package app.ui.scaling

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Content drawn at a size factor: dp sizes multiply by [scale], text sizes go through [scaledSp]. */
interface ScaledScope {
    val scale: Float

    /** [value] sp at this scope's scale. */
    fun scaledSp(value: Number): TextUnit = (value.toFloat() * scale).sp
}

private class ScaledScopeImpl(override val scale: Float) : ScaledScope

/** Runs [content] in a [ScaledScope] of [scale]. */
@Composable
fun Scaled(scale: Float, content: @Composable ScaledScope.() -> Unit) {
    val scope = remember(scale) { ScaledScopeImpl(scale) }
    scope.content()
}
