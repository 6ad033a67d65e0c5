package insets

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/**
 * Padding for content of the bottom bar: the bar is drawn behind the navigation bar, so its
 * content keeps clear of the navigation bar inset at the bottom.
 */
fun Modifier.barPadding(): Modifier = navigationBarsPadding()
