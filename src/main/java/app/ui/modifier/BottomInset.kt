package app.ui.modifier

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Pads a list clear of the navigation bar at the bottom of the screen. */
fun Modifier.withBottomInset(): Modifier = navigationBarsPadding()
