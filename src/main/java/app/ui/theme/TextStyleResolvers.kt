package app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** The running text of the app's screens (Rubik 16), read off [typography]. */
fun appTextStyle(typography: Typography): TextStyle = typography.bodyRegular
