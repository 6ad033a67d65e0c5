/*
 * Wraps the phone number captured at construction into a PhoneNumberValid event each time it is
 * invoked.
 */
package app.phone.flow

import app.phone.flow.PhoneVerificationEvent.PhoneNumberEvent
import app.profile.model.PhoneNumber

class PhoneNumberValidProvider(private val phoneNumber: PhoneNumber) : () -> PhoneNumberEvent.PhoneNumberValid {
    override operator fun invoke(): PhoneNumberEvent.PhoneNumberValid {
        return PhoneNumberEvent.PhoneNumberValid(phoneNumber)
    }
}
