/*
 * Reads telemetry from a WalletConnect flow; WalletConnectWithTelemetry writes the same field back
 * through copy().
 */
package verification

import app.worldid.protocol.WalletConnectTelemetry

object WalletConnectTelemetryGetter : @Suppress("UtilityClassWithPublicConstructor") (FlowType.WalletConnect) -> WalletConnectTelemetry {

    override fun invoke(walletConnect: FlowType.WalletConnect): WalletConnectTelemetry =
        walletConnect.telemetry
}
