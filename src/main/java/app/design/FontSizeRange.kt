package app.design

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The font sizes auto-sized text may take: it starts at [max] and shrinks by [step] while the text
 * overflows, never below [min].
 */
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = DEFAULT_STEP,
) {
    private companion object {
        val DEFAULT_STEP: TextUnit = 1.sp
    }
}
