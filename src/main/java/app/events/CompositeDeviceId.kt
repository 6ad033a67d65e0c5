package app.events

import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import deviceid.ApiRequestFactory

/**
 * Processes and generates a device fingerprint based on multiple parameters, handling cases
 * where some of the parameters may be missing.
 *
 * @param hardwareIdProvider - Fetches hardware-based device ID (Settings.Secure.ANDROID_ID)
 * @param mediaDrmIdProvider - Fetches MediaDrm ID fingerprint of the device
 * @param pseudoDeviceIdProvider - Fetches a pseudo device ID
 * @param randomIdProvider- Generates a random UUID as a fallback device ID
 */
class CompositeDeviceId(
    private val hardwareIdProvider: AndroidIdProvider,
    private val mediaDrmIdProvider: MediaDrmIdProvider,
    private val pseudoDeviceIdProvider: ApolloResponse,
    private val randomIdProvider: RandomIdProvider,
    private val logger: Logger2
) : ApiRequestFactory {
    private val debugMode = false

    private val separator = "--"
    private val debugTag = "debug"

    override fun get(): String {
        return if (debugMode) {
            listOf(debugTag, randomIdProvider.get()).joinToString(separator)
        } else {
            val hardwareIds = mutableListOf(
                hardwareIdProvider.get(),
                mediaDrmIdProvider.get(),
            )
            val pseudoId = pseudoDeviceIdProvider.get()

            // Empty ids are dropped so the joined result never holds an empty part, such as
            // "A----P".
            hardwareIds.removeAll { it.isEmpty() }

            // With no hardware id, a fresh random UUID stands in, so the result differs on every
            // call.
            if (hardwareIds.isEmpty()) {
                val warning =
                    "There was a problem with extracting fingerprint ids, fallback on default device id"
                logger.logVerbose(LogFormatter.format(LogTag.FingerprintTag, warning))
                hardwareIds.add(randomIdProvider.get())
            }

            // Added after the filter, so the pseudo id is always the last part.
            hardwareIds.add(pseudoId)

            // Example: "A--B--P", or "A--P" when the MediaDrm id is empty.
            hardwareIds.joinToString(separator)
        }
    }
}
