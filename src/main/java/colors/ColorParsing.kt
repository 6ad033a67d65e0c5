package colors

import androidx.compose.ui.graphics.Color

/**
 * The colour a "#RRGGBB"/"#AARRGGBB" string names, or [default] for null or a string that is none
 * (app.ui.color.parseColorOrDefault, under the parameter names and package these callers use).
 */
fun parseColorOrDefault(default: Color, hexColor: String?): Color =
    app.ui.color.parseColorOrDefault(default, hexColor)
