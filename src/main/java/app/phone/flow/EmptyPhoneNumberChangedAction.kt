/*
 * Produces a phone-number change event carrying an empty string as the new value.
 */
package app.phone.flow

internal val EmptyPhoneNumberChangedAction: () -> PhoneVerificationEvent = { PhoneVerificationEvent.PhoneNumberEvent.PhoneNumberChanged("") }
