package drawing

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifiers.coloredShadow

/** A soft halo of [color] around the element, [radius] wide, following its rounded corners. */
fun Modifier.glow(color: Color, radius: Dp = 12.dp, cornerRadius: Dp = 12.dp): Modifier =
    coloredShadow(color = color, alpha = 0.25f, borderRadius = cornerRadius, shadowRadius = radius)
