/*
 * Turns the ResultState of a grant claim into the store effect that ends the claim, and logs each
 * outcome under the LanbetorClaiming tag through the logger that GrantReducer exposes. Done and
 * Loading both end in the callback's onCancel. Error ends in onFailure with the original
 * ClaimGrant command. Idle ends in a merged success effect.
 */
package app.flow3

import app.logging2.LogFormatter
import effects.Effects
import analytics3.AnalyticsEvent
import app.bottomnav.BottomNavEvent
import app.logging2.LogTag
import app.store.middleware.StoreEffect
import app.ui.state2.ResultState
import claiming.ClaimCallback
import claiming.ClaimCommand

class ClaimGrantEffect(
  private val reducer: GrantReducer,
  private val effects: ClaimCallback,
  private val action: ClaimCommand.ClaimGrant
) {
  suspend operator fun invoke(claimResult: ResultState): StoreEffect {
    // The when has no else branch, so it must cover every ResultState case; a new case stops this
    // from compiling until it gets its own branch.
    return when (claimResult) {
      ResultState.Done -> {
        reducer.logger.logDebug(LogFormatter.format(LogTag.LanbetorClaiming, "Claiming grant canceled"))
        effects.onCancel()
      }
      is ResultState.Error -> {
        reducer.logger.logVerbose(
            LogFormatter.format(LogTag.LanbetorClaiming, "Claiming grant failure ${claimResult.error}")
        )
        effects.onFailure(claimResult.error, action)
      }
      ResultState.Idle -> {
        reducer.logger.logDebug(LogFormatter.format(LogTag.LanbetorClaiming, "Claiming grant success"))
        Effects.merge(
            Effects.dispatch { AnalyticsEvent.LanbetorClaimTriggered },
            Effects.dispatch { BottomNavEvent.Idle },
            effects.onSuccess(null)
        )
      }
      ResultState.Loading -> {
        reducer.logger.logDebug(LogFormatter.format(LogTag.LanbetorClaiming,
            "Claiming grant canceled because identity commitment is not on chain"))
        effects.onCancel()
      }
    }
  }
}
