package app.worldid.protocol

/**
 * The WalletConnect flow's timings as the World ID analytics events take them. The flow measures
 * the scan-to-load time in seconds (taken to milliseconds here), the inclusion proof and the proof
 * generation; it does not time the wallet connection or the metadata fetch on their own, so those
 * read 0.
 */
fun WalletConnectTelemetry.toWorldIdTelemetry(): WorldIdTelemetry =
    WorldIdTelemetry(
        loadTime = scanningToLoadTimeInSeconds * 1000,
        walletConnectionMillis = 0L,
        fetchingMetadataMillis = 0L,
        fetchingInclusionProofMillis = inclusionProofTimingMillis,
        generatingProofMillis = proofGeneratingTimingMillis,
    )
