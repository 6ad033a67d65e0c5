package app.ui.modifiers

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/**
 * A full screen drawn edge to edge (behind the status and navigation bars) keeps its content clear
 * of both bars.
 */
fun Modifier.edgeToEdgePadding(): Modifier = systemBarsPadding()
