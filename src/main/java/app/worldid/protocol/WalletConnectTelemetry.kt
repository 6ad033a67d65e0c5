package app.worldid.protocol

/**
 * Timings of one World ID verification requested over WalletConnect: from scanning the code to
 * the request loading, and the time spent on the inclusion proof and on generating the proof.
 */
data class WalletConnectTelemetry(
    val scanningToLoadTimeInSeconds: Long,
    val inclusionProofTimingMillis: Long,
    val proofGeneratingTimingMillis: Long,
) {
    companion object {
        /** Nothing measured yet. */
        val DEFAULT = WalletConnectTelemetry(0L, 0L, 0L)
    }
}
