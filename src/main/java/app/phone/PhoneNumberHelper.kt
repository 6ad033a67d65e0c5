package app.phone

/** The phone number checks under the name the identity resolver imports them by. */
typealias PhoneNumberHelper = PhoneNumberUtils
