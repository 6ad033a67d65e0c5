/*
 * Asks Fingerprinter for an OPTIMAL-quality fingerprint for the parent app name. The result
 * arrives through an OptimalCallback that fills the given holder, not through the return value.
 */
package app.welvelix

import app.welvelix.sync.SignalResultHolder
import app.fingerprint.Fingerprinter
import app.quality.SolutionQuality

class OptimalFingerprintRequest(
    private val collector: WelveLixSource,
) : (SignalResultHolder) -> (Unit) {

    override fun invoke(callbackToSync: SignalResultHolder) {
        Fingerprinter.fingerprint(
            collector.parentAppName,
            SolutionQuality.OPTIMAL,
            OptimalCallback(callbackToSync),
        )
    }
}
