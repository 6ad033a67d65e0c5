package theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose2.ColorTokens

/** Digits and the backspace glyph on the amount keypad. */
val KeyContentColor: Color = ColorTokens.textPrimary

/** The ripple a keypad key shows when pressed. */
val KeyRippleColor: Color = ColorTokens.textSecondary

/** The keypad's digit labels: large and medium weight, one line high. */
val Typography.keyLabel: TextStyle
    get() = h4.copy(fontWeight = FontWeight.Medium, fontSize = 28.sp, lineHeight = 32.sp)

/** Secondary lines under a title (subtitles, helper text). */
fun Typography.secondaryTextStyle(): TextStyle = body2.copy(fontSize = 14.sp, lineHeight = 18.sp)

/** Tappable inline links. */
fun Typography.linkStyle(): TextStyle = body2.copy(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
