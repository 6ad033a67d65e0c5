/*
 * Pairs a token symbol with its balance text; EMPTY holds blank strings.
 */
package app.amount

data class Token2(
    val symbol: String,
    val balance: String,
) {
    companion object {
        val EMPTY = Token2("", "")
    }
}
