/*
 * Copies six colour tokens into vals that are read once, when AppColors is first used; separator
 * holds the divider token and Action holds the accent token.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.ui.compose2.ColorTokens

/** Colours read by name outside the token set. */
object AppColors {
    val background: Color = ColorTokens.background
    val textPrimary: Color = ColorTokens.textPrimary
    val border: Color = ColorTokens.border
    val separator: Color = ColorTokens.divider
    val Action: Color = ColorTokens.accent
    val Error: Color = ColorTokens.error
}
