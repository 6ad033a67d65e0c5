/*
 * Like NavigateBackLambda, returns the wallet Back event on each call.
 */
package app.transfer3

import app.offramp.WalletEvent

object NavigateHomeLambda : () -> WalletEvent.Back {
    override fun invoke(): WalletEvent.Back {
        return WalletEvent.Back
    }
}
