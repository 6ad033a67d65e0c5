package app.phone.flow

import app.profile.model.PhoneNumber

/** A phone number waiting for its SMS code, with the code entered so far. */
data class PendingPhoneNumberVerification(
    val phoneNumber: PhoneNumber,
    val verificationCode: String,
)
