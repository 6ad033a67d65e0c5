package app.flow

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * The modifier helper of the decompiled [FlowUtil] grab-bag that the toggle rows call (they
 * import this object as FlowUtil): FlowUtil.withAlpha in its static, receiver-first form.
 * FlowUtil itself stays out of the build: the rest of it is obfuscated library code.
 */
object FlowModifiers {
    /** [modifier] drawn at [alpha] in its own clipped layer; full opacity adds nothing. */
    @JvmStatic
    fun withScale(modifier: Modifier, alpha: Float): Modifier = if (alpha == 1.0f) {
        modifier
    } else {
        modifier.graphicsLayer(alpha = alpha, clip = true)
    }
}
