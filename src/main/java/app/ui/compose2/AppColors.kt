package app.ui.compose2

import androidx.compose.ui.graphics.Color

/**
 * The colours the Material theme is built from (see materialColors), and two more screens read.
 * materialColors gives primaryColor the primary, primaryVariant and background slots, so it is the
 * page colour behind every screen that paints none of its own (the keypad's and the screens' dark
 * text sits on it); surfaceColor fills surface and the four on-colours (onPrimary, onSecondary,
 * onBackground, onSurface), the colour of text and fields' labels that take the theme's content
 * colour, so it is the dark text colour.
 */
object AppColors {
    val primaryColor: Color = ColorTokens.background
    val secondaryColor: Color = ColorTokens.accent
    val secondaryVariantColor: Color = Color(0xFF1F4FCC)
    val surfaceColor: Color = ColorTokens.onSurface
    val errorColor: Color = ColorTokens.error
    val background: Color = ColorTokens.background
    val searchIconColor: Color = ColorTokens.textTertiary
}
