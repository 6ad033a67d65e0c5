package style

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.Modifier

/**
 * Layout of the bottom bar's row of tabs: it takes the bar's whole (animated) height, so the tab
 * items are centred in the part that is left above the navigation bar padding.
 */
fun Modifier.barStyle(): Modifier = fillMaxHeight()
