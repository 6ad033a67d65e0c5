package airdrop.ui

import androidx.compose.ui.graphics.Color

/** The colour a drop's card and details are drawn in (the drop's primary colour). */
data class DropColors(val backgroundColor: Color) {
    /** From Compose's packed colour bits as a Long (as PlatformUtils.parseColorOrDefault gives them). */
    companion object {
        operator fun invoke(backgroundColor: Long): DropColors = DropColors(Color(backgroundColor.toULong()))
    }
}
