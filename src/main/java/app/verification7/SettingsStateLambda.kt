/*
 * Each call returns the analytics event for a scanned QR code.
 */
package app.verification7

import analytics3.AnalyticsEvent

internal object SettingsStateLambda : () -> AnalyticsEvent {
    override fun invoke() = AnalyticsEvent.WorldIdQrScanned
}
