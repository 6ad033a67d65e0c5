/*
 * Turns a modifier, a confirm callback and an enabled flag into a composable that renders
 * ConfirmButton with those values, so it can be passed as slot content.
 */
package app.offramp2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class StatefulContentLambda(
    private val modifier: Modifier,
    private val triggerConfirm: () -> Unit,
    private val isConfirmEnabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConfirmButton(
            modifier = modifier,
            triggerConfirm = triggerConfirm,
            isConfirmEnabled = isConfirmEnabled,
        )
    }
}
