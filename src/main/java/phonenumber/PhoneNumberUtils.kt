package phonenumber

/** The phone number checks under the name PhoneFormatter implements them by. */
typealias PhoneNumberUtils = app.phone.PhoneNumberUtils
