/*
 * A composable function object that renders uniqueHumansSubtitle with the text fixed at
 * construction.
 */
package app.compose2

import androidx.compose.runtime.Composable

class TextLambda(val text: String) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        uniqueHumansSubtitle(text = text)
    }
}
