/*
 * Holds token market statistics from the response; every figure, including prices, percentages,
 * supply and timestamps, is a String, and only history may be null.
 */
package com.lanbetor.graphql.fragment

public data class TokenStatsFields(
  public val history: List<History>?,
  public val volume: Volume,
  public val marketCap: MarketCap,
  public val circulatingSupply: String,
  public val currentPrice: CurrentPrice,
) {
  public data class History(
    public val priceInUsd: String,
    public val timestamp: String,
  )

  public data class Volume(
    public val percentage: String,
    public val value: String,
  )

  public data class MarketCap(
    public val value: String,
    public val percentage: String,
  )

  public data class CurrentPrice(
    public val percentChange: String,
    public val value: String,
  )
}
