package colors

import androidx.compose.ui.graphics.Color

/** The colour a "#RRGGBB"/"#AARRGGBB" string names, or [default] for null or a string that is none. */
fun parseColorOrDefault(default: Color, hexColor: String?): Color =
    try {
        hexColor?.let { Color(android.graphics.Color.parseColor(it)) } ?: default
    } catch (e: IllegalArgumentException) {
        default
    }
