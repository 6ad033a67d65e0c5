/*
 * Produces the submitted event that VerifyPhoneNumberAction dispatches after verification
 * succeeds.
 */
package app.phone.flow

internal val PhoneNumberVerifiedAction: () -> PhoneVerificationEvent = { PhoneVerificationEvent.PhoneNumberEvent.PhoneNumberSubmitted }
