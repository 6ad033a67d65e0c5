/*
 * Pairs a grant identifier with its amount, both as strings.
 */
package beta.grant

data class BetaGrantInfoViewState(
  val grantId: String,
  val amount: String
)
