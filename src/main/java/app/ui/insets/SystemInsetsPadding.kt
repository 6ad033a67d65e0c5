package app.ui.insets

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** Pads the content clear of the status and navigation bars. */
fun Modifier.systemInsetsPadding(): Modifier = this.systemBarsPadding()
