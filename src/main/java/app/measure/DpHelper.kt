package app.measure

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes written as plain numbers, taken as density-independent pixels. */
object DpHelper {
    fun toDp(value: Int): Dp = value.dp
}
