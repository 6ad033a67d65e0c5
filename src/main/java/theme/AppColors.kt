/*
 * Gives each colour name that screens use one ColorTokens value, read once when the object is
 * first initialised. Many names share a token. For example, onBackground, textPrimary, Primary,
 * TextPrimary, DefaultAccent and LogoTint all hold textPrimary, so they change together when that
 * token changes.
 */
package theme

import androidx.compose.ui.graphics.Color
import app.ui.compose2.ColorTokens

/**
 * Colours read by name from the `theme` package; each is one of the ColorTokens. Names that
 * differ only in the case of the first letter carry their own JVM getter name.
 */
object AppColors {
    val background: Color = ColorTokens.background
    val onBackground: Color = ColorTokens.textPrimary
    val surface: Color = ColorTokens.surface
    val transparent: Color = ColorTokens.transparent
    val loadingOverlay: Color = ColorTokens.loadingOverlay
    val icon: Color = ColorTokens.icon
    val accent: Color = ColorTokens.accent
    val textPrimary: Color = ColorTokens.textPrimary
    val textSecondary: Color = ColorTokens.textSecondary
    val warningBackground: Color = ColorTokens.WarningBackground
    /**
     * Shares the WarningBackground token with warningBackground, so changing that token moves
     * both.
     */
    val warningIconBackground: Color = ColorTokens.WarningBackground
    val warningIconTint: Color = ColorTokens.WarningIcon

    val Primary: Color = ColorTokens.textPrimary
    val OnPrimary: Color = ColorTokens.onPrimary
    val PrimarySecondary: Color = ColorTokens.textSecondary
    /**
     * onPrimary at 70% opacity. The copy is made once here, and the token itself keeps its own
     * alpha.
     */
    val OnPrimarySecondary: Color = ColorTokens.onPrimary.copy(alpha = 0.7f)
    /**
     * Without the JvmName, Accent and accent would both compile to getAccent on the JVM and the
     * object would not build.
     */
    @get:JvmName("getAccentToken") val Accent: Color = ColorTokens.accent
    /**
     * The same clash, with textPrimary above.
     */
    @get:JvmName("getTextPrimaryToken") val TextPrimary: Color = ColorTokens.textPrimary
    /**
     * The same clash, with textSecondary above.
     */
    @get:JvmName("getTextSecondaryToken") val TextSecondary: Color = ColorTokens.textSecondary
    val Outline: Color = ColorTokens.outline
    val CardSurface: Color = ColorTokens.cardBackground
    val IconBackground: Color = ColorTokens.iconBackground
    val LogoTint: Color = ColorTokens.textPrimary
    val GradientStart: Color = ColorTokens.gradientStart
    val GradientEnd: Color = ColorTokens.gradientEnd

    // Status pairs: an accent (text, icon) over its pale background.
    val DefaultAccent: Color = ColorTokens.textPrimary
    val DefaultBackground: Color = ColorTokens.surface
    val ProcessingAccent: Color = ColorTokens.PROCESSING_TEXT_COLOR
    /**
     * Uses the warning background rather than a background of its own, so it matches
     * warningBackground and warningIconBackground.
     */
    val ProcessingBackground: Color = ColorTokens.WarningBackground
    val ClaimedAccent: Color = ColorTokens.success
    val ClaimedBackground: Color = ColorTokens.successBackground
    val RetryAccent: Color = ColorTokens.error
    val RetryBackground: Color = ColorTokens.NegativeBackgroundColor
    // Read by the screens that import AppColors from the other theme packages.
    val amountText: Color = ColorTokens.amountText
    val handle: Color = ColorTokens.border
    val logoShadow: Color = ColorTokens.scrim
    val secondary: Color = ColorTokens.secondary
    /**
     * Renamed because it would otherwise share getIconBackground with IconBackground above.
     */
    @get:JvmName("getIconBackgroundColor") val iconBackground: Color = ColorTokens.iconBackground
    val contentPrimary: Color = ColorTokens.contentPrimary
    val contentSecondary: Color = ColorTokens.contentSecondary
    val surfaceSecondary: Color = ColorTokens.surfaceSecondary
    val link: Color = ColorTokens.link
    @get:JvmName("getHighlightToken") val Highlight: Color = ColorTokens.Highlight
    val AppBarBackground: Color = ColorTokens.AppBarBackground
    val ButtonBackground: Color = ColorTokens.ButtonBackground
}
