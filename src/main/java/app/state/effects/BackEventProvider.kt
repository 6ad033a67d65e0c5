/*
 * Produces WalletEvent.Back; WithdrawEventReducer emits it for ShowDialog and ToggleDialog.
 */
package app.state.effects

import app.offramp.WalletEvent

object BackEventProvider : Function0<Any> {
    override fun invoke(): Any = WalletEvent.Back
}
