package app.ui.components2

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/** Taps closer together than this count as one. */
private const val SAFE_CLICK_INTERVAL_MILLIS = 500L

/**
 * A tappable element with the theme's press indication that ignores a tap coming within
 * [SAFE_CLICK_INTERVAL_MILLIS] of the previous one, so a double tap does not act twice.
 */
fun Modifier.safeClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    with(ComposedClickModifier(enabled, "", Role.Button, SAFE_CLICK_INTERVAL_MILLIS, onClick)) {
        Modifier.composedClick()
    }
}
