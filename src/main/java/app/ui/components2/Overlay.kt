package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * Draws [content] in a layer above the rest of the screen; the layer takes no focus, so touches
 * and keys still reach the screen below.
 */
@Composable
fun Overlay(content: @Composable () -> Unit) {
    Popup(properties = PopupProperties(focusable = false)) {
        content()
    }
}
