package app.ui.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a SummaryHeader is laid out: the size of its image and the gaps below the image and headline. */
enum class HeaderStyle(val imageSize: Dp, val imageSpacing: Dp, val headlineSpacing: Dp) {
    Default(imageSize = 56.dp, imageSpacing = 16.dp, headlineSpacing = 4.dp),
}
