/*
 * Holds a verification state and dismiss callback, and when invoked emits spacerWidth(10.dp)
 * followed by VerificationFeedback built from them.
 */
package app.orb.verification3

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components2.spacerWidth

internal class ErrorDialogLambda(
    private val state: VerificationState,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        spacerWidth(10.dp)
        VerificationFeedback(
            state = state,
            onDismiss = onDismiss,
        )
    }
}
