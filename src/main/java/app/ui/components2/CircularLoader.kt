package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The round loading spinner used inside buttons, lists and full screens. [variant] picks the
 * palette: 1 spins in the primary colour, 2 in the secondary one (as on the account search).
 */
@Composable
fun CircularLoader(
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    strokeWidth: Dp = 3.dp,
    variant: Int = 1,
) {
    if (variant == 2) {
        drawSecondarySpinner(modifier = modifier, size = size, strokeWidth = strokeWidth)
    } else {
        drawPrimarySpinner(modifier = modifier, size = size, strokeWidth = strokeWidth)
    }
}

/** The screen's status and navigation bars in the background colour (see [SystemBarsColor]). */
@Composable
fun SystemBarColor() = SystemBarsColor()
