/*
 * Produces the continued event that VerifyPhoneNumberAction dispatches when verification fails.
 */
package app.phone.flow

internal val PhoneNumberErrorAction: () -> PhoneVerificationEvent = { PhoneVerificationEvent.PhoneNumberEvent.PhoneNumberContinued }
