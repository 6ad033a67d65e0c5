/*
 * Exposes the identity() extension for WalletConnect as a function object that returns that call's
 * result.
 */
package verification

import app.functional.identity

object WalletConnectIdentity : @Suppress("UtilityClassWithPublicConstructor") (FlowType.WalletConnect) -> FlowType.WalletConnect {

    override fun invoke(p0: FlowType.WalletConnect): FlowType.WalletConnect =
        p0.identity()
}
