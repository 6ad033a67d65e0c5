/*
 * Wraps a modifier and text into a composable callable that draws them through subtitleText.
 */
package app.orb.verification2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LabeledLambda(private val modifier: Modifier, private val text: String) {
    @Composable
    operator fun invoke() {
        subtitleText(modifier = modifier, text = text)
    }
}
