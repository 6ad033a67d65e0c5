/*
 * Decides from the airdrop state whether to request an automatic in-app review; only available
 * airdrops are examined.
 */
package airdrop.reward

import airdrop.Airdrops
import airdrop.AirdropsState
import effects.dispatch
import app.inappreview.InAppReviewAction as InAppReview
import app.store.middleware.StoreEffect

internal fun hasUnverifiedParticipantsSuspendLambda(
  airdropState: AirdropsState,
): StoreEffect {
  val airdrops = airdropState.airdrops

  // Example: two drops whose levels all have null completedAt give true; a single level with
  // completedAt set gives false.
  val hasUnverifiedParticipants = if (airdrops is Airdrops.AirdropsAvailable) {
    // True when no level of any airdrop has been completed
    airdrops.airdrops.flatMap { it.levels }.filter { it.completedAt != null }.isEmpty()
  } else {
    // Non-available states never trigger the review request.
    false
  }

  return if (hasUnverifiedParticipants) {
    // Show in-app review
    dispatch { InAppReview.RequestAuto }
  } else {
    StoreEffect.NoEffect
  }
}
