package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The primary-colour spinner with its size and stroke given in whole dp, e.g.
 * `ProgressSpinner(modifier, 32, 5)` is 32 dp wide with a 5 dp stroke.
 */
@Composable
fun ProgressSpinner(modifier: Modifier = Modifier, size: Int, strokeWidth: Int) {
    drawPrimarySpinner(modifier = modifier, size = size.dp, strokeWidth = strokeWidth.dp)
}
