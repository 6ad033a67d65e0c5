package app.signin

import app.user.model2.SignInDetails
import app.user.model2.SignUpDetails

/**
 * How sign-up ended: a new account was registered, or the device's existing account was signed
 * into instead (the server refused a second account for the device).
 */
sealed class CommunitySubsectionElementId {
    data class SignedUp(val value: SignUpDetails) : CommunitySubsectionElementId()

    data class SignedIn(val value: SignInDetails) : CommunitySubsectionElementId()
}
