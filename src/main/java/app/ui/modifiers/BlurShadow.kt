package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A soft shadow in [color] behind the element, blurred over [blurRadius] and spread [spread]
 * further out (the two add up to the blur of [coloredShadow]).
 */
fun Modifier.coloredShadow(color: Color, blurRadius: Dp, spread: Dp): Modifier =
    coloredShadow(color = color, shadowRadius = blurRadius + spread)
