/*
 * Pairs an icon resource id with a statistic and its label; DEFAULT is blank.
 */
package airdrop.view

data class TokenInfo(
  val iconRes: Int,
  val tokenStat: String,
  val statLabel: String
) {
  companion object {
    val DEFAULT = TokenInfo(0, "", "")
  }
}
