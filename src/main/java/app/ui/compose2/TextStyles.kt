/*
 * Each style is built fresh from fixed numbers every time it is read. None reads the receiving
 * typography's own styles, so the receiver only decides where the name can be called, and changes
 * to the Material typography do not reach these styles. Several names share identical values, such
 * as the 34 sp Sora figures and the 14 sp Rubik Medium labels. Each is its own literal, so editing
 * one leaves its twins unchanged. A name can exist as a property and as a function, and on both
 * the Material and Material 3 typographies, each as a separate definition.
 */
package app.ui.compose2

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Typography as M3Typography

/*
 * Named text styles the screens read off the theme typography (MaterialTheme.typography.X). They
 * are fixed styles in the app's two faces: Sora SemiBold for figures and button labels, Rubik for
 * the rest; line heights are 1.2 (headings, figures, labels) or 1.3 (body text) times the size.
 * Some are also read as functions, and some off the Material 3 typography.
 */

fun Typography.actionLabelStyle(): TextStyle = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 16.8.sp)

/**
 * 34 sp at 1.2 gives the 40.8 sp line; balanceAmount, centerAmount, dollarAmount and splitAmount
 * repeat exactly these values.
 */
val Typography.amountLarge: TextStyle
    get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 34.sp, lineHeight = 40.8.sp)

/**
 * 26 × 1.2 = 31.2 sp; headlineStyle holds the same values as a function.
 */
val Typography.amountMedium: TextStyle
    get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 26.sp, lineHeight = 31.2.sp)

/**
 * 20 × 1.2 = 24 sp; balanceCurrency repeats these values as a function.
 */
val Typography.amountPrefix: TextStyle
    get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 20.sp, lineHeight = 24.0.sp)

/**
 * Rubik Normal 12 sp at 1.3 times, 15.6 sp; captionSmall, captionText, characterStyle, footnote
 * and smallLabel share these values.
 */
val Typography.badgeText: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

fun Typography.balanceAmount(): TextStyle = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 34.sp, lineHeight = 40.8.sp)

fun Typography.balanceCurrency(): TextStyle = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 20.sp, lineHeight = 24.0.sp)

/**
 * Medium weight, 16 sp at 1.3 (20.8 sp); bodyMedium below has identical values.
 */
val Typography.body2Bold: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 20.8.sp)

/**
 * 14 × 1.3 = 18.2 sp, the body ratio; descriptionSmall, errorText and validationStyle use the same
 * values.
 */
val Typography.body2Regular: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.2.sp)

/**
 * Extension on the Material, not Material 3, Typography; ListTextStyles' bodyMedium reads the
 * Material 3 typography's own member, not this style.
 */
val Typography.bodyMedium: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 20.8.sp)

fun M3Typography.bodyStyle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

/**
 * A property and a function may share a name: typography.bodyText reads this property, while the
 * call bodyText() needs a Material 3 receiver.
 */
val Typography.bodyText: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

fun M3Typography.bodyText(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

val Typography.buttonLabel: TextStyle
    get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 16.8.sp)

val Typography.captionSmall: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

/**
 * Material 3 gets both a property and a function named captionStyle; each builds its own copy of
 * the same 12 sp style.
 */
val M3Typography.captionStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

fun M3Typography.captionStyle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

val Typography.captionText: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

fun M3Typography.captionText(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

/**
 * cardSubtitle and cardSubtitleStyle are identical: 16 sp at 1.2 gives 19.2 sp, a tighter line
 * than body text's 20.8 sp.
 */
fun Typography.cardSubtitle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)

fun Typography.cardSubtitleStyle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)

val Typography.cardText: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

/**
 * 18 × 1.2 = 21.6 sp; this is the only 18 sp style here.
 */
fun Typography.cardTitle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 18.sp, lineHeight = 21.6.sp)

fun Typography.centerAmount(): TextStyle = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 34.sp, lineHeight = 40.8.sp)

val Typography.characterStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

val Typography.descriptionSmall: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.2.sp)

val Typography.descriptionStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

val M3Typography.descriptionStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

fun Typography.dollarAmount(): TextStyle = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 34.sp, lineHeight = 40.8.sp)

val Typography.errorText: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.2.sp)

/**
 * The 0.08 em spacing scales with the size: at 12 sp each letter gains 0.96 sp of space.
 */
val Typography.eyebrow: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp, letterSpacing = 0.08.em)

/**
 * Rubik Medium 14 sp at the label ratio, 16.8 sp, while feeValue below is 16 sp on a 19.2 sp line.
 */
val Typography.feeLabel: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

val Typography.feeValue: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)

val Typography.footnote: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

fun Typography.headlineStyle(): TextStyle = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 26.sp, lineHeight = 31.2.sp)

fun Typography.itemLabel(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

/**
 * Among the label names only this one is Sora SemiBold, matching actionLabelStyle and buttonLabel;
 * the others are Rubik Medium.
 */
val Typography.labelBold: TextStyle
    get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 16.8.sp)

val Typography.labelRegular: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

/**
 * AppTypography.labelStyle reads this property; the function labelStyle() below returns equal
 * values.
 */
val Typography.labelStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

fun Typography.labelStyle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

val M3Typography.labelStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

val Typography.labelText: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

fun M3Typography.labelText(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

val Typography.labelTextStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

/**
 * Underlined 14 sp Rubik Medium; linkText and the Material 3 linkStyle() repeat it, while
 * clickableTermsText adds its underline through its own span.
 */
val Typography.linkStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp, textDecoration = TextDecoration.Underline)

fun M3Typography.linkStyle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp, textDecoration = TextDecoration.Underline)

val Typography.linkText: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp, textDecoration = TextDecoration.Underline)

val M3Typography.popupMessageStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

fun Typography.screenSubtitle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)

val M3Typography.secondaryBody: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

val Typography.secondaryText: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

fun Typography.sectionSubtitle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)

/**
 * Rubik Medium rather than the Sora of the other amount styles; smallValue, screenSubtitle and
 * sectionSubtitle hold the same values.
 */
fun Typography.smallAmount(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)

fun Typography.smallLabel(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

fun Typography.smallValue(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)

fun Typography.splitAmount(): TextStyle = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 34.sp, lineHeight = 40.8.sp)

/**
 * The terms span builders take this as their default, then set Medium weight and their own colour,
 * so the Normal weight shows only where this style is used directly.
 */
val M3Typography.termsTextStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

fun Typography.validationStyle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.2.sp)

/**
 * Material 3 form of the 16 sp value style on a 19.2 sp line, the same values as smallValue.
 */
val M3Typography.valueLabel: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)


/**
 * Shares its name with the Material footnote; the two extensions differ only in receiver, so the
 * typography a screen reads it from picks which one applies.
 */
val M3Typography.footnote: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)
