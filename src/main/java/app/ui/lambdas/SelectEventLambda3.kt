/*
 * Adapts an AmountKind handler into a plain callback that always sends ScanActionDone.
 */
package app.ui.lambdas

import app.tokens.ui.AmountKind

internal class SelectEventLambda3(
    val onEvent: (AmountKind) -> Unit,
) : () -> Unit {
    override fun invoke() { onEvent(AmountKind.ScanActionDone) }
}
