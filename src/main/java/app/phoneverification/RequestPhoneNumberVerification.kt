package app.phoneverification

/** The SMS code request (PhoneNumberAction) under the name the phone flow's reducers give it. */
typealias RequestPhoneNumberVerification = PhoneNumberAction
