/*
 * Captures a message and a ProgressState and, when invoked, renders StatusMessage with both values
 * unchanged.
 */
package app.orb.verification3

import androidx.compose.runtime.Composable

internal class StatusMessageLambda(
    private val message: String,
    private val status: ProgressState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StatusMessage(
            message = message,
            status = status,
        )
    }
}
