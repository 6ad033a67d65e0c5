/*
 * Returns a copy of the WalletConnectInfo with url replaced by value, leaving the input unchanged.
 */
package app.verification7

import app.worldid.protocol.WalletConnectInfo

object ConnectInfoValueUpdater : (WalletConnectInfo, String) -> WalletConnectInfo {
    override fun invoke(
        walletConnectInfo: WalletConnectInfo,
        value: String
    ) = walletConnectInfo.copy(url = value)
}
