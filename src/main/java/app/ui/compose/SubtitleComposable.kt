/*
 * Renders its stored text through HeaderText when the instance is invoked.
 */
package app.ui.compose

import androidx.compose.runtime.Composable

class SubtitleComposable(
    private val text: String
) {

    @Composable
    operator fun invoke() {
        HeaderText(text)
    }
}
