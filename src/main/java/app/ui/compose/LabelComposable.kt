/*
 * Stores a RowScope and a string, and passes both to SubtitleText inside that row when invoked.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class LabelComposable(
    val model: RowScope,
    val text: String
) {

    @Composable
    operator fun invoke() {
        SubtitleText(model, text)
    }

}
