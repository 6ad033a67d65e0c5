/*
 * Returns WalletEvent.Back on every call. WithdrawReducer emits its shared instance when a
 * provider is clicked.
 */
package app.wallet.withdraw

import app.offramp.WalletEvent

class IdleStateFactory : () -> WalletEvent {
    override fun invoke(): WalletEvent {
        return WalletEvent.Back
    }

    companion object {
        val instance: IdleStateFactory = IdleStateFactory()
    }
}
