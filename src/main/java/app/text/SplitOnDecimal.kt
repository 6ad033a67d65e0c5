package app.text

/**
 * Splits a plain decimal text at its point: "7.13" gives ("7", "13"). A text without a point keeps
 * it all as the integer part and takes [missingFraction] as the fraction.
 */
fun splitOnDecimal(amount: String, missingFraction: String): Pair<String, String> {
    val point = amount.indexOf('.')
    return if (point < 0) amount to missingFraction else amount.substring(0, point) to amount.substring(point + 1)
}
