package app.ui.iconsize

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The sizes an icon is drawn at. */
enum class IconSize(val size: Dp) { Large(48.dp) }
