package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose2.ColorTokens
import app.ui.compose2.rubikFontFamily
import app.ui.compose2.sfMonoFontFamily

/** The colours of the World ID card: a dark (verified) and a light (not verified) theme. */
object Palette {
    val dark: Color = ColorTokens.Dark
    val light: Color = ColorTokens.Light
    val gray: Color = Color(0xFF9BA3AE)
    val grayDark: Color = Color(0xFF5C6370)
    val grayLight: Color = Color(0xFFDDE0E5)
    val surface: Color = ColorTokens.surface
    val surfaceVariant: Color = ColorTokens.surfaceVariant

    /** Nothing drawn: lets the card's own colours show through. */
    val background: Color = Color.Transparent
}

/** The small print on the World ID card (proof-of-personhood line). */
val Typography.cardLabel: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Normal, fontSize = 10.sp, lineHeight = 12.sp)

/** The lines on the back of the World ID card. */
val Typography.cardDescription: TextStyle
    get() = TextStyle(fontFamily = sfMonoFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp)
