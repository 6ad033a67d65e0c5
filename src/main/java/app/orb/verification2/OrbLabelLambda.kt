/*
 * Holds text as a composable callable that shows it through hintText.
 */
package app.orb.verification2

import androidx.compose.runtime.Composable

class OrbLabelLambda(private val text: String) {
    @Composable
    operator fun invoke() {
        hintText(text)
    }
}
