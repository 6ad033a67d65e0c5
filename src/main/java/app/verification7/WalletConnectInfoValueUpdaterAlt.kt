package app.verification7

import app.worldid.protocol.WalletConnectInfo

object WalletConnectInfoValueUpdaterAlt : (WalletConnectInfo, String) -> WalletConnectInfo {
    /**
     * Returns a copy with only url changed; the input is left as is.
     */
    override fun invoke(walletConnectInfo: WalletConnectInfo, account: String): WalletConnectInfo {
        return walletConnectInfo.copy(url = account)
    }
}
