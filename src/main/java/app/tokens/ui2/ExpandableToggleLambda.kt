/*
 * When invoked, passes the negated expanded flag to onToggle, then the pending transaction
 * window's id to onTextChange.
 */
package app.tokens.ui2

import ui.viewstate.TokenPageViewState.Loaded

class ExpandableToggleLambda(
    val onToggle: (Boolean) -> Unit,
    val expanded: Boolean,
    val onTextChange: (String) -> Unit,
    val state: Loaded
) : Function0<Unit> {
    override fun invoke() {
        onToggle(expanded.not())
        onTextChange(state.pendingTransactionWindow.transactionId)
    }
}
