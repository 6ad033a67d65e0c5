/*
 * Holds ticket text plus app and device details, passed field by field to the support repository.
 */
package app.config

public data class NewTicketRequest(
    val inputText: String,
    val versionName: String,
    val walletAddress: String?,
    val publicKeyId: String?,
    val countryCode: String,
    val activeFeatureFlags: String,
    val externalDeviceId: String,
)
