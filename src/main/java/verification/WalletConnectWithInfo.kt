/*
 * Returns a new WalletConnect that differs only in walletConnectInfo, keeping metadata and
 * telemetry, so WalletConnectInfoGetter then reads back the given value.
 */
package verification

import app.worldid.protocol.WalletConnectInfo

object WalletConnectWithInfo : @Suppress("UtilityClassWithPublicConstructor") (FlowType.WalletConnect, WalletConnectInfo) -> FlowType.WalletConnect {

    override fun invoke(walletConnect: FlowType.WalletConnect, value: WalletConnectInfo): FlowType.WalletConnect =
        walletConnect.copy(walletConnectInfo = value)
}
