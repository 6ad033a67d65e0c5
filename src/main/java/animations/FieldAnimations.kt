package animations

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens

// Input fields change their shadow and border as they take focus or show an error; these are the
// animated values. An error wins over focus.

/** The field's shadow height: raised while focused or in error, flat otherwise. */
@Composable
fun animatedShadowElevation(isError: () -> Boolean, isFocused: () -> Boolean): Dp =
    animateDpAsState(if (isError() || isFocused()) 6.dp else 0.dp, label = "shadowElevation").value

/** The field's shadow colour: the error colour, the primary colour when focused, else none. */
@Composable
fun animatedShadowColor(isError: () -> Boolean, isFocused: () -> Boolean): Color =
    animateColorAsState(
        when {
            isError() -> ColorTokens.Error
            isFocused() -> ColorTokens.Primary
            else -> Color.Transparent
        },
        label = "shadowColor",
    ).value

/** The field's border: the error colour, the primary colour when focused, else the plain border. */
@Composable
fun animatedBorderStroke(isError: () -> Boolean, isFocused: () -> Boolean): BorderStroke {
    val color = animateColorAsState(
        when {
            isError() -> ColorTokens.Error
            isFocused() -> ColorTokens.Primary
            else -> ColorTokens.Border
        },
        label = "borderColor",
    ).value
    return BorderStroke(1.dp, color)
}
