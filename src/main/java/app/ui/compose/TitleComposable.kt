/*
 * Renders its stored text as a HeaderSection when the instance is invoked.
 */
package app.ui.compose

import androidx.compose.runtime.Composable

internal class TitleComposable(private val text: String) {
    @Composable
    operator fun invoke() {
        HeaderSection(text)
    }
}
