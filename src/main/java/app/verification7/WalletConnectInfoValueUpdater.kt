package app.verification7

import app.worldid.protocol.WalletConnectInfo

object WalletConnectInfoValueUpdater : (WalletConnectInfo, String) -> WalletConnectInfo {
    override fun invoke(walletConnectInfo: WalletConnectInfo, account: String): WalletConnectInfo {
        // copy keeps every other field; only url is replaced.
        return walletConnectInfo.copy(url = account)
    }
}
