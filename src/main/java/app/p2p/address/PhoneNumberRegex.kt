package app.p2p.address

/**
 * A mobile money (M-Pesa) number as typed without its dial code: nine digits, with or without a
 * leading 0 ("712345678", "0712345678").
 */
object PhoneNumberRegex {
    val regex = Regex("^0?[0-9]{9}$")
}
