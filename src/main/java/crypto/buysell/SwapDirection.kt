package crypto.buysell

/**
 * Which amount of a swap request is exact: the amount given of the from token, or the amount
 * wanted of the to token.
 */
enum class SwapDirection {
    FROM_TOKEN,
    TO_TOKEN,
}
