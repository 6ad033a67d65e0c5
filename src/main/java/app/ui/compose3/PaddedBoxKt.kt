/*
 * Composable that runs its content on a PaddedBoxScope, padding defaulting to 1.0.
 */
package app.ui.compose3

import androidx.compose.runtime.Composable

@Composable
fun PaddedBox(padding: Float = 1.0f, block: @Composable PaddedBoxScope.() -> Unit) {
    PaddedBoxScope(padding).block()
}
