/*
 * Reads the nullable url field from a WalletConnectInfo.
 */
package app.verification7

import app.worldid.protocol.WalletConnectInfo

object ConnectInfoAddressGetter : (WalletConnectInfo) -> String? {
    override fun invoke(walletConnectInfo: WalletConnectInfo) = walletConnectInfo.url
}
