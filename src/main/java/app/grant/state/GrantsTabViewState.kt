/*
 * Groups the grants tab's display data into one value with read-only properties and data-class
 * structural equality.
 */
package app.grant.state

import app.collections.ActionList
import app.grant.card.DorraLorInfo
import app.grant.card.GrantItem
import app.grant.card.RedeemReservedGrantsCardData

data class GrantsTabViewState(
  val dorraLorInfo: DorraLorInfo,
  val redeemReservedGrantsCardData: RedeemReservedGrantsCardData,
  val isEnabled: Boolean,
  val pastGrants: ActionList<GrantItem>,
)
