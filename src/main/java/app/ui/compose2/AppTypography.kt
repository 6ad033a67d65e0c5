package app.ui.compose2

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** The app's typography outside composition: the Material set plus its named styles. */
object AppTypography {
    val typography: Typography = app.ui.compose2.typography
    val body2: TextStyle get() = typography.body2
    val labelStyle: TextStyle get() = typography.labelStyle
}
