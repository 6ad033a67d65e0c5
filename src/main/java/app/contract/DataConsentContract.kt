/*
 * Pairs the data-consent contract with the user-agreement contract as one value.
 */
package app.contract

data class DataConsentContract(
    val dataConsent: Contract,
    val userAgreement: Contract,
)
