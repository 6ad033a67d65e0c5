package app.grant.ui

import androidx.compose.ui.graphics.Color
import e1.e3_2
import androidx.compose.runtime.Composable

/**
 * Passes the message as the subtitle text, with the captured content, unchanged.
 */
internal class StatusTextLambda(
    val message: String,
    val content: e3_2<Color>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SubtitleText(text = message, content = content)
    }
}
