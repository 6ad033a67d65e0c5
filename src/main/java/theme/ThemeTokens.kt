package theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose2.ColorTokens
import app.ui.compose2.rubikFontFamily
import app.ui.compose2.soraFontFamily

/*
 * The colours and text styles screens import one by one from the `theme` package. Every colour is
 * one of the ColorTokens; the styles are in the app's two faces (Sora SemiBold for titles and
 * button labels, Rubik for the rest) with line heights of 1.2 (titles, labels) or 1.3 (body text)
 * times the size.
 */

/** The app's typography, for code that reads the styles outside MaterialTheme. */
val AppTypography: Typography get() = app.ui.compose2.typography

val Accent: Color get() = ColorTokens.accent
val AppBarBackground: Color get() = ColorTokens.AppBarBackground
val Background: Color get() = ColorTokens.background
val ButtonBackground: Color get() = ColorTokens.ButtonBackground
val CardBackground: Color get() = ColorTokens.cardBackground
val CardBackgroundCompleted: Color get() = ColorTokens.successBackground
val CardBorder: Color get() = ColorTokens.cardBorder
val IconBackground: Color get() = ColorTokens.iconBackground
val IconTint: Color get() = ColorTokens.iconTint
val InfoBackground: Color get() = ColorTokens.InfoBackground
val Outline: Color get() = ColorTokens.outline
val PrimaryText: Color get() = ColorTokens.textPrimary
val ScreenBackground: Color get() = ColorTokens.screenBackground
val SecondaryText: Color get() = ColorTokens.textSecondary
val ShadowColor: Color get() = ColorTokens.scrim
val Success: Color get() = ColorTokens.success
val SuccessColor: Color get() = ColorTokens.success
val SurfaceColor: Color get() = ColorTokens.surface
val TextPrimary: Color get() = ColorTokens.textPrimary
val TextSecondary: Color get() = ColorTokens.textSecondary
val TextTertiary: Color get() = ColorTokens.textTertiary

val Typography.body: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

val Typography.bodyEmphasis: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 20.8.sp)

fun Typography.regularBody(): TextStyle = body

val Typography.captionRegular: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

val Typography.itemDescription: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.2.sp)

val Typography.buttonDescription: TextStyle get() = itemDescription

val Typography.readMore: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

val Typography.statusText: TextStyle get() = readMore

val Typography.buttonTitle: TextStyle
    get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp, lineHeight = 19.2.sp)

val Typography.buttonStyle: TextStyle get() = buttonTitle

val Typography.headline: TextStyle
    get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 26.sp, lineHeight = 31.2.sp)
