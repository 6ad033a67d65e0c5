package app.ui.graphics

import androidx.compose.ui.graphics.Color

/** Packed colour values (Color.value as Long) for Java callers. */
object ColorValue {
    /** No colour chosen: Color.Unspecified, so the component falls back to its own default. */
    @JvmField
    val DEFAULT: Long = Color.Unspecified.value.toLong()
}
