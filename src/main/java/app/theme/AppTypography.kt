package app.theme

import androidx.compose.ui.text.TextStyle
import app.ui.compose2.typography

/** The text styles the withdraw provider list names: a row's title and body text. */
object AppTypography {
    val rowTitle: TextStyle get() = typography.subtitle1
    val body: TextStyle get() = typography.body1
}
