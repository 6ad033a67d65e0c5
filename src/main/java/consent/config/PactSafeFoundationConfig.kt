package consent.config

/**
 * This class is used to configure the PactSafe Consent with the given ids.
 */
data class PactSafeFoundationConfig(
    val siteAccessId: String,
    val dataConsentGroupKey: String = "group-data-consent",
    val privacyGroupKey: String = "group-foundation-privacy"
)
