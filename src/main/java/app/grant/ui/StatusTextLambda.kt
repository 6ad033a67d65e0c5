/*
 * Composable content that shows the stored message through SubtitleText in the color held by the
 * given State.
 */
package app.grant.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

internal class StatusTextLambda(
    val message: String,
    val content: State<Color>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SubtitleText(text = message, color = content)
    }
}
