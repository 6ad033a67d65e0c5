/*
 * Carries one verification's timings in milliseconds and flattens them, with the app's metadata,
 * into a map of string values for an analytics event; toWorldIdTelemetry builds these timings from
 * the WalletConnect flow.
 */
package app.worldid.protocol

/**
 * Timings of one World ID verification, in milliseconds, for analytics.
 */
data class WorldIdTelemetry(
    val loadTime: Long,
    val walletConnectionMillis: Long,
    val fetchingMetadataMillis: Long,
    val fetchingInclusionProofMillis: Long,
    val generatingProofMillis: Long,
)

/**
 * Every value becomes text: booleans as "true" or "false", longs in decimal, so a 3-second
 * scan-to-load reads "3000". The key "is_action_registered" carries isVerified.
 */
fun WorldIdAppMetadata.toAnalyticsMap(timings: WorldIdTelemetry): Map<String, String> =
    mapOf(
        "engine" to engine,
        "app_id" to appId,
        "action_name" to actionName,
        "public_description" to publicDescription,
        "is_action_registered" to isVerified.toString(),
        "is_staging" to isStagingApp.toString(),
        "load_time" to timings.loadTime.toString(),
        "wallet_connection_millis" to timings.walletConnectionMillis.toString(),
        "fetching_metadata_millis" to timings.fetchingMetadataMillis.toString(),
        "fetching_inclusion_proof_millis" to timings.fetchingInclusionProofMillis.toString(),
        "generating_proof_millis" to timings.generatingProofMillis.toString(),
    )
