package widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A card of [backgroundColor] in [shape], outlined by [border], raised by [elevation]. */
@Composable
fun BorderedCard(
    shape: Shape,
    backgroundColor: Color,
    border: BorderStroke,
    elevation: Dp,
    content: @Composable () -> Unit,
) = Card(shape = shape, backgroundColor = backgroundColor, border = border, elevation = elevation, content = content)
