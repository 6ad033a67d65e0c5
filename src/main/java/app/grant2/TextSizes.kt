package app.grant2

import androidx.compose.ui.unit.TextUnit

/** A text's font size and line height, as the grant cheque card scales them together. */
data class TextSizes(val fontSize: TextUnit, val lineHeight: TextUnit) {
    /** Both sizes multiplied by [factor]. */
    fun scale(factor: Float) = TextSizes(fontSize * factor, lineHeight * factor)
}

/** The right section's name for the same pair. */
typealias SizeRange = TextSizes
