/*
 * A composable function object that renders metricsSection with the click handler and enabled flag
 * fixed at construction.
 */
package app.compose2

import androidx.compose.runtime.Composable

class ButtonLambda(val onClick: () -> Unit, val enabled: Boolean) :
    @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        metricsSection(onClick, enabled)
    }
}
