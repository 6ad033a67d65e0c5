/*
 * Defines the app's named text styles as extensions on both Material and Material3 Typography, so
 * a screen can write MaterialTheme.typography.name under either theme. Each getter or function
 * ignores its receiver and builds a new TextStyle from fixed values on every call, so the theme's
 * own styles never change these. Every line height is 1.2 or 1.3 times its font size.
 */
package app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Typography as M3Typography
import app.ui.compose2.rubikFontFamily
import app.ui.compose2.soraFontFamily

/*
 * Named text styles the screens read off the theme typography (MaterialTheme.typography.X), in the
 * same two faces and ratios as app.ui.compose2's: Sora SemiBold for figures, Rubik for the rest.
 */

val Typography.amountStyle: TextStyle
    get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 26.sp, lineHeight = 31.2.sp)

/**
 * The Material3 twin of the amountStyle above, with the same values; a change to one does not
 * reach the other.
 */
val M3Typography.amountStyle: TextStyle
    get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 26.sp, lineHeight = 31.2.sp)

/**
 * A function rather than a property, so callers write badgeStyle(); 12 sp with a 1.3 ratio gives a
 * 15.6 sp line.
 */
fun Typography.badgeStyle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

/**
 * Exists on Material3 Typography only and has the same values as bodySmall below.
 */
val M3Typography.bodyLB: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.2.sp)

/**
 * Material's Typography has no bodyLarge of its own, so material screens get this extension;
 * Material3's Typography has a member of that name, which this does not touch.
 */
val Typography.bodyLarge: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

/**
 * Rubik Medium at 16 sp; bodyStrong below has the same values.
 */
val Typography.bodyMedium: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 20.8.sp)

/**
 * appTextStyle reads this as the running text; cardBody, consentText, noticeStyle and bodyLarge
 * build the same style, so each one must be changed separately.
 */
val Typography.bodyRegular: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

val Typography.bodySmall: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.2.sp)

/**
 * Same values as bodySmall.
 */
val Typography.bodySmallText: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.2.sp)

/**
 * Same values as bodyMedium: Rubik Medium 16 sp.
 */
val Typography.bodyStrong: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 20.8.sp)

val Typography.cardBody: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

val Typography.cardTitle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 18.sp, lineHeight = 21.6.sp)

val Typography.cardTrailing: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

val Typography.checkboxLabel: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 18.2.sp)

val Typography.consentText: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

/**
 * 16 sp with a 1.2 ratio gives a 19.2 sp line, tighter than the 20.8 sp of the 16 sp body styles.
 */
val Typography.dropCounter: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)

val Typography.dropStatus: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

/**
 * A function like badgeStyle, so callers need the parentheses.
 */
fun Typography.grantItemStyle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

/**
 * Material3 functions: itemCaption matches labelSmall's values and itemTitle matches
 * titleMedium's.
 */
fun M3Typography.itemCaption(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

fun M3Typography.itemTitle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 18.sp, lineHeight = 21.6.sp)

val Typography.labelMedium: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

val Typography.labelSmall: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.6.sp)

val Typography.labelStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

val Typography.metricLabel: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

/**
 * The only Sora member of the metric pair; it matches amountStyle, 26 sp over a 31.2 sp line.
 */
val Typography.metricValue: TextStyle
    get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 26.sp, lineHeight = 31.2.sp)

/**
 * noticeStyleToken calls this through a TextStyleToken, so it is looked up only where a theme
 * typography is at hand.
 */
fun Typography.noticeStyle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.8.sp)

fun M3Typography.percentStyle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)

/**
 * The largest figure style here: 34 sp Sora over a 40.8 sp line.
 */
val Typography.priceLarge: TextStyle
    get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 34.sp, lineHeight = 40.8.sp)

/**
 * Despite the name, this is Rubik Medium 16 sp rather than Sora; valueStyle in ValueStyle.kt
 * returns it.
 */
val Typography.priceSmall: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)

/**
 * Sora SemiBold at 20 sp over a 24 sp line.
 */
val Typography.priceSymbol: TextStyle
    get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 20.sp, lineHeight = 24.0.sp)

val Typography.sectionLabel: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)

val Typography.stateLabel: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

fun Typography.statusStyle(): TextStyle = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

val Typography.subtitleStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 19.2.sp)

val M3Typography.supportLabelStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)

/**
 * The only Sora style at label size: 14 sp SemiBold over 16.8 sp, on Material3 only.
 */
val M3Typography.textButton: TextStyle
    get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 14.sp, lineHeight = 16.8.sp)

/**
 * titleMedium and titleStyle share their values with cardTitle.
 */
val Typography.titleMedium: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 18.sp, lineHeight = 21.6.sp)

val Typography.titleStyle: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 18.sp, lineHeight = 21.6.sp)

