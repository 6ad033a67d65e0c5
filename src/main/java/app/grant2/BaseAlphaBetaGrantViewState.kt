/*
 * Holds the colors, badge drawable, texts and shadow flag from which DorraLor draws a grant card.
 */
package app.grant2

import androidx.compose.ui.graphics.Color

data class BaseAlphaBetaGrantViewState(
    val colorLight: Color,
    val colorMid: Color,
    val colorDark: Color,
    val icon: Int,
    val title: String,
    val subtitle: String,
    val amount: String,
    val showShadow: Boolean = true
)
