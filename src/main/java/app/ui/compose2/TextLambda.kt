/*
 * Renders text with Material Text, 4 dp start padding, textStyle.accent as color and
 * AppTypography.labelStyle as style. The only other path runs when changedFlags and 11 equals 2
 * and composer.i() is true, and it calls composer.D().
 */
package app.ui.compose2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

class TextLambda(
    private val changed: Int,
    private val textStyle: ThemeColors,
    private val text: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        if (changedFlags and 11 != 2 || !composer.i()) {
            val modifier = Modifier.padding(start = Dp(4f))
            val style: TextStyle = AppTypography.labelStyle(MaterialTheme.typography, composer)
            // Text receives (changed and 0xe) or 0x30, so changed 7 gives 6 or 0x30, which is
            // 0x36.
            Text(
                text, modifier, textStyle.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                style, composer, changed and 0xe or 0x30, 0, 32760
            )
        } else {
            composer.D()
        }
    }
}
