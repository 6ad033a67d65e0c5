/*
 * Holds the same details as NewTicketRequest without the ticket text, plus a list of extra tag
 * strings.
 */
package app.config

internal data class SupportParameters(
    val versionName: String,
    val walletAddress: String?,
    val publicKeyId: String?,
    val countryCode: String,
    val activeFeatureFlags: String,
    val externalDeviceId: String,
    val additionalTags: List<String>,
)
