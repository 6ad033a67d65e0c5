package sizing

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The text size of a token amount header; MID is the one the grant card body uses. */
enum class HeaderSize(val fontSize: TextUnit) {
    MID(40.sp),
}
