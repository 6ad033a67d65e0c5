package phone

/** The phone number checks under the name the data module binds them by. */
typealias PhoneNumberUtils = app.phone.PhoneNumberUtils
