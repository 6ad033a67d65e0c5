/*
 * Yields ConfirmClicked on back from recipient selection when a token value is present.
 */
package app.send

import app.send.state.SendAction

object MemoStateSupplier : () -> SendAction {

    override fun invoke() = SendAction.ConfirmClicked
}
