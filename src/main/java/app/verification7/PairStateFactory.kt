/*
 * Builds a WorldIdVerificationDismissed analytics event from the wallet-connect flow's app
 * metadata and its telemetry as converted by toWorldIdTelemetry.
 */
package app.verification7

import analytics3.AnalyticsEvent
import app.worldid.protocol.toWorldIdTelemetry
import verification.FlowType

class PairStateFactory(val state: FlowType.WalletConnect) : () -> AnalyticsEvent {
    override fun invoke() =
        AnalyticsEvent.WorldIdVerificationDismissed(state.worldIdAppMetadata, state.telemetry.toWorldIdTelemetry())
}
