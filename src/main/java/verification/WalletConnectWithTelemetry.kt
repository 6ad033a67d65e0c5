/*
 * Returns a new WalletConnect that differs only in telemetry, keeping info and metadata, so
 * WalletConnectTelemetryGetter then reads back the given value.
 */
package verification

import app.worldid.protocol.WalletConnectTelemetry

object WalletConnectWithTelemetry : @Suppress("UtilityClassWithPublicConstructor") (FlowType.WalletConnect, WalletConnectTelemetry) -> FlowType.WalletConnect {

    override fun invoke(walletConnect: FlowType.WalletConnect, value: WalletConnectTelemetry): FlowType.WalletConnect =
        walletConnect.copy(telemetry = value)
}
