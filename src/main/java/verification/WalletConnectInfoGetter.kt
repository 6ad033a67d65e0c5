/*
 * Reads walletConnectInfo from a WalletConnect flow; WalletConnectWithInfo writes the same field
 * back through copy().
 */
package verification

import app.worldid.protocol.WalletConnectInfo

object WalletConnectInfoGetter : @Suppress("UtilityClassWithPublicConstructor") (FlowType.WalletConnect) -> WalletConnectInfo {

    override fun invoke(walletConnect: FlowType.WalletConnect): WalletConnectInfo =
        walletConnect.walletConnectInfo
}
