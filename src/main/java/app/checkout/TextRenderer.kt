/*
 * Holds a hint text and an enabled flag and draws them with HintText.
 */
package app.checkout

import androidx.compose.runtime.Composable

class TextRenderer(
    val text: String,
    val enabled: Boolean
) {
    @Composable
    fun Content() {
        HintText(text = text, enabled = enabled)
    }
}
