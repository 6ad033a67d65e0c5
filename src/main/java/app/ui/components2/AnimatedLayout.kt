package app.ui.components2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Shows [content], fading and scaling it in once when it enters the composition. */
@Composable
fun animatedLayout(content: @Composable () -> Unit) {
    val visibility = remember { MutableTransitionState(false).apply { targetState = true } }
    AnimatedVisibility(visibleState = visibility, enter = fadeIn() + scaleIn()) {
        content()
    }
}
