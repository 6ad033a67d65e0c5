/*
 * Exposes the app typography's styles as getters, so each read takes the style typography holds at
 * that moment; several are renamed, such as titleSmall for subtitle2.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose2.typography
import app.ui.compose2.soraFontFamily

/** The app's text styles, for code that reads them outside MaterialTheme. */
object AppTypography {
    val h1: TextStyle get() = typography.h1
    val h2: TextStyle get() = typography.h2
    val h3: TextStyle get() = typography.h3
    val body1: TextStyle get() = typography.body1
    val body2: TextStyle get() = typography.body2
    val bodyMedium: TextStyle get() = typography.bodyMedium
    val labelStyle: TextStyle get() = typography.labelStyle
    val titleSmall: TextStyle get() = typography.subtitle2
    val detailLabel: TextStyle get() = typography.labelMedium
    /**
     * detailLabel and detailValue are the styles that the top-level names in DetailStyles read.
     */
    val detailValue: TextStyle get() = typography.bodyStrong
    val valueStyle: TextStyle get() = typography.priceSmall
    /**
     * Built here rather than read from typography: Sora SemiBold at 44 sp with a 1.2 line ratio,
     * which gives 52.8 sp.
     */
    val displayLarge: TextStyle
        get() = TextStyle(fontFamily = soraFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 44.sp, lineHeight = 52.8.sp)
}
