/*
 * Holds the parsed shape of a balance entry: an address and raw amount that are always present,
 * optional display amounts and flags, and optional nested metadata and price objects.
 */
package com.lanbetor.graphql.fragment

data class BalanceFields(
    val address: String,
    val amountInUSD: String?,
    val amountRaw: String,
    val amount: String?,
    val decimals: Int?,
    val isAvailable: Boolean?,
    val meta: Meta?,
    val price: Price?
) {
  data class Meta(
      val name: String?,
      val symbol: String?,
      val icon: String?,
      val iconHexa: String?,
      val cover: String?,
      val primaryColor: String?,
      val primaryColor2: String?,
      val secondaryColor: String?,
      val secondaryColor2: String?,
      val description: String?
  )

  data class Price(
      val lastPrice: String?,
      val priceChangePercent: String?
  )
}
