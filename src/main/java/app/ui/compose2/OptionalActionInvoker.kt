package app.ui.compose2

import androidx.compose.ui.platform.l2_2
import x0.r0_2

private class OptionalActionInvoker(
    private val onDismiss: l2_2?,
) : (r0_2) -> Unit {
    /**
     * Ignores scope and does nothing when onDismiss is null.
     */
    override fun invoke(scope: r0_2) {
        onDismiss?.a()
    }
}
