/*
 * Maps the withdraw success page's four colours onto colour tokens, reading each one afresh on
 * every access.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.ui.compose2.ColorTokens

/** The withdraw success page's colours. */
val BackgroundColor: Color get() = ColorTokens.backgroundPrimary
val AmountColor: Color get() = ColorTokens.success
val TitleColor: Color get() = ColorTokens.contentPrimary
val SubtitleColor: Color get() = ColorTokens.contentSecondary
