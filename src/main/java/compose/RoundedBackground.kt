package compose

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Fills the element with [color] in a rectangle whose corners are rounded by [cornerRadius]. */
fun Modifier.roundedBackground(color: Color, cornerRadius: Dp): Modifier =
    background(color, RoundedCornerShape(cornerRadius))
