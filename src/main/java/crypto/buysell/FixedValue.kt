package crypto.buysell

/** Which side of a buy or sell the user fixed the amount of: the USDC side or the token side. */
enum class FixedValue {
    USDC,
    TOKEN,
}
