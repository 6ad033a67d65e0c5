package app.ui.compose2

import androidx.compose.ui.graphics.Color

/** The colours the Material theme is built from (see materialColors), and two more screens read. */
object AppColors {
    val primaryColor: Color = ColorTokens.textPrimary
    val secondaryColor: Color = ColorTokens.accent
    val secondaryVariantColor: Color = Color(0xFF1F4FCC)
    val surfaceColor: Color = ColorTokens.background
    val errorColor: Color = ColorTokens.error
    val background: Color = ColorTokens.background
    val searchIconColor: Color = ColorTokens.textTertiary
}
