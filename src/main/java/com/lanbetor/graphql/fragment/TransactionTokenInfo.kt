/*
 * Holds the token fields that both nested token objects of a transaction carry.
 */
package com.lanbetor.graphql.fragment

public data class TransactionTokenInfo(
  public val name: String,
  public val decimals: Int,
  public val symbol: String,
  public val iconHexa: String,
  public val iconHexaV2: String?,
  public val primary: String,
)
