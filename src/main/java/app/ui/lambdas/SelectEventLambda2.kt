/*
 * Adapts an AmountKind handler into a plain callback that always sends ScanActionIdle.
 */
package app.ui.lambdas

import app.tokens.ui.AmountKind

internal class SelectEventLambda2(
    val onEvent: (AmountKind) -> Unit,
) : () -> Unit {
    override fun invoke() { onEvent(AmountKind.ScanActionIdle) }
}
