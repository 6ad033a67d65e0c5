package app.verification7

import app.worldid.protocol.WalletConnectInfo

/**
 * Exposes the url field as a plain function so callers can pass it around.
 */
object WalletConnectInfoAccountGetter : (WalletConnectInfo) -> String {
    override fun invoke(walletConnectInfo: WalletConnectInfo): String = walletConnectInfo.url
}
