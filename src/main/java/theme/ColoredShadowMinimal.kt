package theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.modifiers.coloredShadow

/**
 * The faintest card shadow: [color] blurred over a short 8 dp radius around a shape with
 * [borderRadius] corners, drawn behind the content.
 */
fun Modifier.coloredShadowMinimal(borderRadius: Dp, color: Color): Modifier =
    coloredShadow(color = color, alpha = 0.1f, borderRadius = borderRadius, shadowRadius = 8.dp)
