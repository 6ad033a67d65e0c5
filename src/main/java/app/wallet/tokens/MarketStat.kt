/*
 * A closed set of market figures, market cap or volume, each carrying a string value.
 */
package app.wallet.tokens

sealed interface MarketStat {
  val value: String
  data class MarketCap(override val value: String): MarketStat
  data class Volume(override val value: String) : MarketStat
}
