package app.grant.card

import app.dorralor.GrantChequeCardViewState

/**
 * Status is a plain string here, unlike DorraLorInfo's CardStatus enum.
 */
data class GrantItem(
  val grantId: String,
  val name: String,
  val status: String,
  val cardData: GrantChequeCardViewState
)
