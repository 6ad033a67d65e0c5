package colors

import androidx.compose.ui.graphics.Color
import app.core.platform.PlatformColors

/** The colour [hex] names (e.g. "#FF0420"), or this packed colour when it is missing or not a colour. */
fun Long.parseColorOrDefault(hex: String?): Color =
    Color(PlatformColors.parseColorOrDefault(this, hex).toULong())
