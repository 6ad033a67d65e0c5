/*
 * Holds a grant amount as text; EMPTY carries an empty amount.
 */
package beta.grant

data class BetaGrantInfoState(
  val amount: String
) {
  companion object {
    val EMPTY = BetaGrantInfoState("")
  }
}
