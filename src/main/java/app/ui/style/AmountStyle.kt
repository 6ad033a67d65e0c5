package app.ui.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** How large a token amount is shown: the size of its figures and of the token icon beside them. */
enum class AmountStyle(val fontSize: TextUnit, val iconSize: Dp) {
    Large(fontSize = 44.sp, iconSize = 40.dp),
}
