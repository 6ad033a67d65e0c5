/*
 * Stores a verification state and dismiss callback and, when invoked, passes both unchanged to
 * WaitForConfirmation.
 */
package app.orb.verification3

import androidx.compose.runtime.Composable

internal class StateContentLambda(
    private val state: VerificationState,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WaitForConfirmation(
            state = state,
            onDismiss = onDismiss,
        )
    }
}
