package app.ui.insets

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/**
 * Pads the content clear of the system bars. The activity draws edge to edge, so screens apply
 * the status and navigation bar insets themselves.
 */
fun Modifier.insetsPadding(): Modifier = systemBarsPadding()
