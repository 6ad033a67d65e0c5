package app.ui.compose2

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** The label of small action buttons (Sora SemiBold 14), read off [typography]. */
fun resolveTextStyle(typography: Typography): TextStyle = typography.actionLabelStyle()
