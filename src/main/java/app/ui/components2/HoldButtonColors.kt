package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.compose2.ColorTokens

/**
 * The palette of the hold-to-confirm button (AnimatedLabel): a dark button with light content;
 * the ring that fills while it is held has the button's colour.
 */
object HoldButtonColors {
    /** The button and its filling ring. */
    val Interactive_Active: Color = ColorTokens.Dark

    /** The button once selected (confirmed). */
    val Interactive_Hover: Color = Color(ColorTokens.SECONDARY.toULong())

    /** The button while its action runs (spinner and dark title on it). */
    val Interactive_Focus: Color = ColorTokens.ButtonBackground

    /** The title on the button, and the gap between the ring and the button. */
    val Content_Primary: Color = ColorTokens.Light

    /** The title on the selected button. */
    val Content_OnSelected: Color = ColorTokens.Light
}

/** A [size] spinner drawn with [strokeWidth]. */
@Composable
fun LoadingIndicator(size: Dp, strokeWidth: Dp) = CircularLoader(modifier = Modifier, size = size, strokeWidth = strokeWidth)
