/*
 * Either no consent is needed or the given SignupContracts must be accepted.
 */
package app.gatekeeper

import app.contract.SignupContracts

sealed class LegalConsentStatus {

    object NotRequired: LegalConsentStatus()

    data class ConsentRequired(
        val contractsToAccept: SignupContracts
    ): LegalConsentStatus()

}
