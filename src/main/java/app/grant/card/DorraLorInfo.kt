/*
 * Holds the immutable display model for one grant card: a status, expanded and collapsed views
 * that each keep their own seconds-to-next countdown, warning and informative labels, a welcome
 * flag and cheque card state. The companion's EMPTY supplies a placeholder with empty strings,
 * zero countdowns, no social items and NOT_AVAILABLE status.
 */
package app.grant.card

import app.dorralor.GrantChequeCardViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class DorraLorInfo(
  val grantId: String,
  val status: CardStatus,
  val expandedInfo: Expanded,
  val collapsedInfo: Collapsed,
  val warningLabel: String,
  val informativeLabel: String,
  val isWelcomeGrant: Boolean,
  val grantChequeCardState: GrantChequeCardViewState
) {
  enum class CardStatus {
    LOADING_DATA,
    CLAIMED,
    RESERVED,
    READY_TO_CLAIM,
    IN_PROGRESS,
    IN_FUTURE,
    READY_TO_CLAIM_AFTER_FAILURE,
    NOT_AVAILABLE
  }

  /**
   * Carries its own grantId, separate from the outer one, and EMPTY sets both to an empty string.
   */
  data class Expanded(
    val grantId: String,
    val title: String,
    val subtitle: String,
    val buttonLabel: String,
    val secondsToNext: Long,
    val socialData: SocialData
  )

  data class Collapsed(
    val title: String,
    val nextGrant: String,
    val secondsToNext: Long
  )

  /**
   * Wraps an ImmutableList, so the items cannot be changed through this model after it is built.
   */
  data class SocialData(val items: ImmutableList<SocialItemData>)

  data class SocialItemData(val title: String, val value: String)

  companion object {
    val EMPTY =
      DorraLorInfo(
        grantId = "",
        status = CardStatus.NOT_AVAILABLE,
        expandedInfo =
          Expanded(
            grantId = "",
            title = "",
            subtitle = "",
            buttonLabel = "",
            secondsToNext = 0L,
            socialData = SocialData(emptyList<SocialItemData>().toImmutableList())
          ),
        collapsedInfo = Collapsed(secondsToNext = 0L, title = "", nextGrant = ""),
        warningLabel = "",
        informativeLabel = "",
        isWelcomeGrant = false,
        grantChequeCardState = GrantChequeCardViewState.EMPTY
      )
  }
}
