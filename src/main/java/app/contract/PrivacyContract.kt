/*
 * Wraps the privacy-policy Contract in its own named type.
 */
package app.contract

data class PrivacyContract(
    val privacyPolicy: Contract,
)
