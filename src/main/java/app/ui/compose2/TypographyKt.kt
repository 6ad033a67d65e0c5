/*
 * Defines font families from bundled font resources and a Material Typography built from them,
 * plus extra TextStyles exposed as extension properties on Typography. The Typography value sets
 * ten of the Material slots, while h4, h5 and h6 are left out and take the library defaults. Each
 * extension getter builds a new TextStyle on every read and never uses its receiver, so
 * MaterialTheme.typography.body3 gives the same style whatever Typography the theme supplies. The
 * getters are marked Composable and ReadOnlyComposable, so they can only be read from composable
 * code.
 */
package app.ui.compose2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.lanbetor.R

/**
 * Holds a single SemiBold face, so every style using this family resolves to that one file
 * whatever weight it asks for.
 */
val soraFontFamily: FontFamily = FontFamily(
    Font(
        resId = R.font.sora_sb,
        weight = FontWeight.SemiBold
    )
)

/**
 * Four faces keyed by weight, so a style's fontWeight picks the file: body2 (Normal) loads
 * rubik_rg, h3 (SemiBold) rubik_sb, subtitle1 (Medium) rubik_m.
 */
val rubikFontFamily: FontFamily = FontFamily(
    Font(
        resId = R.font.rubik_rg,
        weight = FontWeight.Normal
    ),
    Font(
        resId = R.font.rubik_sb,
        weight = FontWeight.SemiBold
    ),
    Font(
        resId = R.font.rubik_m,
        weight = FontWeight.Medium
    ),
    Font(
        resId = R.font.rubik_bd,
        weight = FontWeight.Bold
    )
)

val sfMonoFontFamily: FontFamily = FontFamily(
    Font(
        resId = R.font.sf_mono_m,
        weight = FontWeight.Normal
    )
)

val robotoMonoFontFamily: FontFamily = FontFamily(
    Font(
        resId = R.font.roboto_mono_m,
        weight = FontWeight.Medium
    )
)

/**
 * Line heights follow fixed ratios of font size: headings and subtitles use 1.2 (h1 30sp → 36sp,
 * subtitle1 18sp → 21.6sp) and body styles 1.3 (body1 18sp → 23.4sp). Letter spacing is in em, so
 * it scales with size: caption's -0.0125em at 12sp tightens each character by 0.15sp, and
 * overline's 0.125em at 14sp widens it by 1.75sp.
 */
val typography = Typography(
    h1 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = soraFontFamily,
        fontSize = 30.sp,
        lineHeight = 36.sp,
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = soraFontFamily,
        fontSize = 26.sp,
        lineHeight = 31.2.sp,
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = rubikFontFamily,
        fontSize = 20.sp,
        lineHeight = 24.sp,
    ),
    subtitle1 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = rubikFontFamily,
        fontSize = 18.sp,
        lineHeight = 21.6.sp,
    ),
    subtitle2 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = rubikFontFamily,
        fontSize = 16.sp,
        lineHeight = 19.2.sp,
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = rubikFontFamily,
        fontSize = 18.sp,
        lineHeight = 23.4.sp,
    ),
    body2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = rubikFontFamily,
        fontSize = 16.sp,
        lineHeight = 20.8.sp,
    ),
    button = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = soraFontFamily,
        fontSize = 16.sp,
        lineHeight = 19.2.sp,
    ),
    caption = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = rubikFontFamily,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = (-0.0125).em,
    ),
    overline = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = rubikFontFamily,
        fontSize = 14.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.125.em,
    )
)

/**
 * Continues body1 and body2 one size down at the same 1.3 ratio: 14sp gives 18.2sp.
 */
internal val Typography.body3: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = rubikFontFamily,
        fontSize = 14.sp,
        lineHeight = 18.2.sp,
    )

/**
 * 12sp × 1.3 = 15.6sp line height.
 */
internal val Typography.body4: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = rubikFontFamily,
        fontSize = 12.sp,
        lineHeight = 15.6.sp,
    )

/**
 * Same values as the button slot above but a separate object, so editing one leaves the other
 * unchanged.
 */
internal val Typography.button1: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = soraFontFamily,
        fontSize = 16.sp,
        lineHeight = 19.2.sp,
    )

/**
 * 14sp × 1.2 = 16.8sp.
 */
internal val Typography.button2: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = soraFontFamily,
        fontSize = 14.sp,
        lineHeight = 16.8.sp,
    )

/**
 * Rubik Medium instead of the Sora-based button styles, with a 1.25 ratio: 14sp gives 17.5sp.
 */
internal val Typography.button3: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = rubikFontFamily,
        fontSize = 14.sp,
        lineHeight = 17.5.sp,
    )

/**
 * The numbers styles all use Sora SemiBold at 1.2× the font size for line height: 44sp → 52.8sp.
 */
internal val Typography.numbers1: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = soraFontFamily,
        fontSize = 44.sp,
        lineHeight = 52.8.sp,
    )

internal val Typography.numbers2: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = soraFontFamily,
        fontSize = 34.sp,
        lineHeight = 40.8.sp,
    )

/**
 * Same size and line height as h1.
 */
internal val Typography.numbers3: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = soraFontFamily,
        fontSize = 30.sp,
        lineHeight = 36.sp,
    )

/**
 * Matches h2.
 */
internal val Typography.numbers4: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = soraFontFamily,
        fontSize = 26.sp,
        lineHeight = 31.2.sp,
    )

/**
 * Same size and line height as h3, but in Sora rather than Rubik.
 */
internal val Typography.numbers5: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = soraFontFamily,
        fontSize = 20.sp,
        lineHeight = 24.sp,
    )

/**
 * Matches button.
 */
internal val Typography.numbers6: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = soraFontFamily,
        fontSize = 16.sp,
        lineHeight = 19.2.sp,
    )

/**
 * Largest size defined here: 56sp × 1.2 = 67.2sp.
 */
internal val Typography.numbersD1: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontFamily = soraFontFamily,
        fontSize = 56.sp,
        lineHeight = 67.2.sp,
    )

/**
 * Continues subtitle1 and subtitle2 at 14sp with the 1.2 ratio, giving 16.8sp.
 */
internal val Typography.subtitle3: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = rubikFontFamily,
        fontSize = 14.sp,
        lineHeight = 16.8.sp,
    )

internal val Typography.subtitle4: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = rubikFontFamily,
        fontSize = 12.sp,
        lineHeight = 14.4.sp,
    )

/**
 * 8sp with a 9.6sp line height, the smallest size defined here.
 */
internal val Typography.subtitle5: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.Medium,
        fontFamily = rubikFontFamily,
        fontSize = 8.sp,
        lineHeight = 9.6.sp,
    )

/**
 * Sora counterpart of subtitle1's 18sp/21.6sp, requested at Normal weight.
 */
internal val Typography.subtitleD1: TextStyle
    @Composable @ReadOnlyComposable
    get() = TextStyle(
        fontWeight = FontWeight.Normal,
        fontFamily = soraFontFamily,
        fontSize = 18.sp,
        lineHeight = 21.6.sp,
    )
