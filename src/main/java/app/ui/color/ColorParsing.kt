package app.ui.color

import androidx.compose.ui.graphics.Color
import app.core.platform.PlatformColors

/**
 * A token's hex color string as a Compose [Color]; null and strings that do not parse give
 * [defaultColor] (the parsing is PlatformColors').
 */
fun parseColorOrDefault(defaultColor: Color, colorString: String?): Color =
    Color(PlatformColors.parseColorOrDefault(defaultColor.value.toLong(), colorString).toULong())
