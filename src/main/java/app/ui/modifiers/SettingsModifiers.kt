package app.ui.modifiers

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Keeps [spacing] free below a settings screen's content. */
fun Modifier.settingsPadding(spacing: Dp): Modifier = padding(bottom = spacing)

/** Keeps a screen's content clear of the navigation bar (nothing more once an outer padding has taken it). */
fun Modifier.contentInsetsPadding(): Modifier = navigationBarsPadding()
