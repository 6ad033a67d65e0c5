package colorutil

import androidx.compose.ui.graphics.Color
import colors.parseColorOrDefault

/** The colour written in [hex] ("#RRGGBB"), or [default] (an ARGB colour value) when it is missing or unreadable. */
fun colorOrDefault(default: Long, hex: String?): Color = default.parseColorOrDefault(hex)
