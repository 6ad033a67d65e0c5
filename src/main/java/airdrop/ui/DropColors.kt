package airdrop.ui

import androidx.compose.ui.graphics.Color

/** The colour a drop's card and details are drawn in (the drop's primary colour). */
data class DropColors(val backgroundColor: Color)
