package app.ui.compose2

import androidx.compose.ui.graphics.Color

/*
 * Single colours screens import by name from the theme package; each is one of the ColorTokens.
 */

val TextPrimary: Color = ColorTokens.textPrimary
val TextSecondary: Color = ColorTokens.textSecondary
val TextColor: Color = ColorTokens.textPrimary
val TextLabel: Color = ColorTokens.textSecondary
val HintTextColor: Color = ColorTokens.textTertiary
val TermsTextColor: Color = ColorTokens.textSecondary
val BackgroundColor: Color = ColorTokens.background
val AppBarColor: Color = ColorTokens.appBarBackground
val ChipBackground: Color = ColorTokens.accent
val ShareCardBackground: Color = ColorTokens.background
val BorderGradient: Color = ColorTokens.accent
val GradientStart: Color = ColorTokens.gradientStart
val GradientEnd: Color = ColorTokens.gradientEnd
val ErrorPopupBackgroundColor: Color = ColorTokens.NegativeBackgroundColor
val ErrorPopupTextColor: Color = ColorTokens.error

/** The onboarding backdrop's gradient ends. */
object Gradients {
    val onboardingGradientStart: Color = ColorTokens.gradientStart
    val onboardingGradientEnd: Color = ColorTokens.gradientEnd
}
