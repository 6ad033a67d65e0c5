/*
 * Groups the labels and texts for a USDC reward view with optional lesson content and a last-level
 * flag.
 */
package airdrop.view

import airdrop.ui.AirdropListItem

data class AirdropsUsdcRewardViewState(
  val lessons: AirdropListItem.ListItemContent?,
  val isLastLevel: Boolean,
  val primaryButtonLabel: String,
  val secondaryButtonLabel: String,
  val title: String,
  val tokenAmountLabel: String,
  val tokenShareText: String,
  val tokenStartClaimingText: String,
  val description: String,
  val blurredLabel: String
) {
  companion object {
    /**
     * Starts with no lessons, isLastLevel false and every label empty, until real values are
     * copied in.
     */
    val DEFAULT = AirdropsUsdcRewardViewState(
      lessons = null,
      isLastLevel = false,
      primaryButtonLabel = "",
      secondaryButtonLabel = "",
      title = "",
      tokenAmountLabel = "",
      tokenShareText = "",
      tokenStartClaimingText = "",
      description = "",
      blurredLabel = ""
    )
  }
}
