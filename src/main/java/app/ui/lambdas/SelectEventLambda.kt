/*
 * Adapts an AmountKind handler into a plain callback that always sends ScanActionScanning.
 */
package app.ui.lambdas

import app.tokens.ui.AmountKind

internal class SelectEventLambda(
    val onEvent: (AmountKind) -> Unit,
) : () -> Unit {
    override fun invoke() { onEvent(AmountKind.ScanActionScanning) }
}
