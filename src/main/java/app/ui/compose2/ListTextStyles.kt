package app.ui.compose2

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/*
 * The material 3 text styles of the metric lists (app/onboarding2/ListScreens), both in the Sora
 * font: the rows' body text and the sections' secondary (title) text.
 */

fun Typography.soraFontFamily(): TextStyle = bodyLarge.copy(fontFamily = soraFontFamily)

fun Typography.typography(): TextStyle = bodyMedium.copy(fontFamily = soraFontFamily)
