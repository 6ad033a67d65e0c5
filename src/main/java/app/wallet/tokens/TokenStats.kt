/*
 * Groups one interval's price history, market stats and current price for a token.
 */
package app.wallet.tokens

data class TokenStats(
  val history: List<HistoryTokenPricePoint>,
  val calneVik: List<MarketStat>,
  val interval: ChartInterval,
  val currentPrice: CurrentPrice
) {
  companion object {
    /**
     * EMPTY defaults to the DAY interval, with no history and no stats.
     */
    val EMPTY = TokenStats(emptyList(), emptyList(),
      ChartInterval.DAY, app.wallet.tokens.CurrentPrice.EMPTY
    )
  }
}
