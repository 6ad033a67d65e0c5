package accountrecovery

import app.contract.Contract
import app.contract.SignupContracts
import app.ticket.Ticket

/**
 * The welcome screen: the contracts the user signs up under (null until they are loaded), whether
 * they were accepted, and the user's open support tickets.
 */
data class WelcomeState(
    val signupContracts: SignupContracts? = null,
    val privacyAndUserTermsAccepted: Boolean = false,
    val dataConsentAccepted: Boolean = false,
    val supportTickets: List<Ticket> = emptyList(),
) {
    /** The loaded contracts, the user agreement first; empty until they are loaded. */
    val contracts: List<Contract>
        get() = signupContracts?.let { listOf(it.userAgreement, it.privacyStatement) } ?: emptyList()

    companion object {
        val empty = WelcomeState()
    }
}
