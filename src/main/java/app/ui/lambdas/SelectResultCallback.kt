/*
 * Click callback that reads the view state's currentExpandedState at click time and passes it to
 * onAmountKindSelected.
 */
package app.ui.lambdas

import app.tokens.ui.AmountKind
import ui.viewstate.WalletTabViewState

internal class SelectResultCallback(
    private val onAmountKindSelected: (AmountKind) -> Unit,
    private val viewState: WalletTabViewState
) : () -> Unit {
    override fun invoke() = onAmountKindSelected(viewState.currentExpandedState)
}
