package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose2.rubikFontFamily

/** Small medium-weight labels beside list items and banners. */
val Typography.itemLabel: TextStyle
    get() = TextStyle(fontFamily = rubikFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 16.8.sp)
