package app.compose

import androidx.compose.ui.Modifier
import app.flow.FlowModifiers

/**
 * Draws the content at [scale] opacity, as failed or disabled rows are dimmed (the withAlpha
 * helper of the decompiled grab-bags, under the name the lists call it).
 */
fun Modifier.withScale(scale: Float): Modifier = FlowModifiers.withScale(this, scale)
