/*
 * Welcome screen events and load results, as ActionBase subclasses that reduceAppAccess sends to
 * its welcome branch. There only the five data classes change WelcomeState. The objects fall to
 * its else case, which returns the state unchanged.
 */
package accountrecovery

import app.contract.SignupContracts
import app.ticket.Ticket

/** What happens on the welcome screen, and what its loads bring back. */
sealed class WelcomeEvent : ActionBase() {
    object Initial : WelcomeEvent()
    object ScreenOpened : WelcomeEvent()
    object Back : WelcomeEvent()
    object Retry : WelcomeEvent()
    object Refresh : WelcomeEvent()
    object Dismissed : WelcomeEvent()
    object CreateAccountClicked : WelcomeEvent()
    object SignInClicked : WelcomeEvent()
    object SupportClicked : WelcomeEvent()
    /**
     * Sets the same privacyAndUserTermsAccepted field as PrivacyAndUserTermsAcceptanceChanged. A
     * value equal to the current one returns the state instance itself.
     */
    data class ConsentToggled(val checked: Boolean) : WelcomeEvent()
    data class PrivacyAndUserTermsAcceptanceChanged(val privacyAndUserTermsAccepted: Boolean) : WelcomeEvent()
    data class DataConsentAcceptanceChanged(val dataConsentAccepted: Boolean) : WelcomeEvent()
    data class SignupContractsLoaded(val signupContracts: SignupContracts) : WelcomeEvent()
    data class SupportTicketsLoaded(val tickets: List<Ticket>) : WelcomeEvent()
}
