/*
 * Wraps a label and click callback as a reusable composable that renders ActionButton with them.
 */
package app.orb.verification3

import androidx.compose.runtime.Composable

internal class ActionButtonLambda(
    private val label: String,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ActionButton(
            text = label,
            onClick = onClick,
        )
    }
}
