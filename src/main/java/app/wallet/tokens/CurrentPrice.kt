/*
 * Holds a current price and its percent change, both kept as strings.
 */
package app.wallet.tokens

data class CurrentPrice(
  val percentChange: String,
  val value: String
) {
  companion object {
    val EMPTY = CurrentPrice("", "")
  }
}
