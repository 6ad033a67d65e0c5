package styling

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// A cell's border and fill that follow whether its field has the focus, animated between the two.

/** 1 dp while [hasFocus] says the field is focused, none otherwise. */
@Composable
fun rememberBorderWidth(hasFocus: () -> Boolean): Dp =
    animateDpAsState(if (hasFocus()) 1.dp else 0.dp, label = "borderWidth").value

/** [color] while focused, transparent otherwise. */
@Composable
fun rememberBorderColor(color: Color, hasFocus: () -> Boolean): Color =
    animateColorAsState(if (hasFocus()) color else Color.Transparent, label = "borderColor").value

/** [color] while focused, at half its opacity otherwise. */
@Composable
fun rememberBackgroundColor(color: Color, hasFocus: () -> Boolean): Color =
    animateColorAsState(if (hasFocus()) color else color.copy(alpha = color.alpha / 2), label = "backgroundColor").value
