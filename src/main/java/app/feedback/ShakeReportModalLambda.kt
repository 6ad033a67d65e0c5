/*
 * Callable composable object that renders HelpTopBar with a title, dismiss and report callbacks,
 * and a dismissible flag, all fixed at construction.
 */
package app.feedback

import androidx.compose.runtime.Composable

class ShakeReportModalLambda(
    private val title: String,
    private val onDismiss: () -> Unit,
    private val onReport: () -> Unit,
    private val dismissible: Boolean,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        HelpTopBar(
            title = title,
            onDismiss = onDismiss,
            onReport = onReport,
            dismissible = dismissible,
        )
    }
}
