/*
 * Redeem card display state: visibility and expansion flags, text, WLD and USD amounts as strings,
 * and the active GrantId.
 */
package app.grant.card

import app.signature2.GrantId

data class RedeemReservedGrantsCardData(
  val showCard: Boolean,
  val showUSDValue: Boolean,
  val title: String,
  val description: String,
  val reservedAmountInWLD: String,
  val reservedAmountInUSD: String,
  val redeemLabel: String,
  val isExpanded: Boolean,
  val activeGrantId: GrantId
)
