package app.util

import androidx.compose.ui.graphics.Color

/** The colour written as [hex] ("#RRGGBB" or "#AARRGGBB"), or [default] when it is not one. */
fun parseHexColor(default: Color, hex: String?): Color =
    try {
        if (hex.isNullOrBlank()) default else Color(android.graphics.Color.parseColor(hex.trim()))
    } catch (e: IllegalArgumentException) {
        default
    }
