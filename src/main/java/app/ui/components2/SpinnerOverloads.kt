package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [drawPrimarySpinner] with the stroke given in whole dp. */
@Composable
fun drawPrimarySpinner(
    modifier: Modifier = Modifier,
    size: Dp = 48.dp,
    strokeWidth: Int,
    color: androidx.compose.ui.graphics.Color? = null,
) = drawPrimarySpinner(modifier = modifier, size = size, strokeWidth = strokeWidth.dp, color = color)

/** The loading spinner of lists and small cards: [CircularLoader] with the stroke in whole dp. */
@Composable
fun LoadingSpinner(modifier: Modifier = Modifier, size: Dp = 24.dp, strokeWidth: Int = 3) =
    CircularLoader(modifier = modifier, size = size, strokeWidth = strokeWidth.dp)
