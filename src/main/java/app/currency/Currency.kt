package app.currency

/**
 * The currencies a drop reward can be paid in, by the code the backend gives the reward in
 * (its currency string).
 */
enum class Currency(val code: String) {
    Usdc("USDC"),
    Wld("WLD");

    companion object {
        /** The currency of [code] ("usdc" and "USDC" alike), or null for an unknown code. */
        fun fromCode(code: String): Currency? = entries.firstOrNull { it.code.equals(code, ignoreCase = true) }
    }
}
