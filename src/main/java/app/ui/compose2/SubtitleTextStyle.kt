package app.ui.compose2

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** The style of a subtitle under a card's or section's title: the typography's subtitle1. */
fun subtitleTextStyle(typography: Typography): TextStyle = typography.subtitle1
