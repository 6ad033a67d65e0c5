/*
 * Callable composable object that renders TopBar, with its back action calling the supplied
 * onDismiss.
 */
package app.feedback

import androidx.compose.runtime.Composable

class ReportModalLambda(
    private val onDismiss: () -> Unit,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        TopBar(
            onBack = onDismiss,
        )
    }
}
