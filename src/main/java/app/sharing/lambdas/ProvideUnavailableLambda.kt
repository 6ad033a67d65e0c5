/*
 * Returns merchant-list navigation, which LoadWalletSuspendLambda uses when the reserve flag is
 * off.
 */
package app.sharing.lambdas

import app.backup.flow.NavigationAction

object ProvideUnavailableLambda : () -> Any {
    override fun invoke(): Any = NavigationAction.GoToMerchantList
}
