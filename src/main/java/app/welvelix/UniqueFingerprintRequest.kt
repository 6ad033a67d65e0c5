package app.welvelix

import app.welvelix.sync.SignalResultHolder
import app.fingerprint.Fingerprinter
import app.quality.SolutionQuality

/**
 * Asks Fingerprinter for a UNIQUE-quality fingerprint for the parent app name. The result arrives
 * through a UniqueCallback that fills the given holder, not through the return value.
 */
class UniqueFingerprintRequest(
    private val collector: WelveLixSource,
) : (SignalResultHolder) -> (Unit) {

    override fun invoke(callbackToSync: SignalResultHolder) {
        Fingerprinter.fingerprint(
            collector.parentAppName,
            SolutionQuality.UNIQUE,
            UniqueCallback(callbackToSync),
        )
    }
}
