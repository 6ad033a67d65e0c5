/*
 * Does the same mapping as ClaimGrantEffect, but for a ClaimWelcomeGrant command: each ResultState
 * is logged under the LanbetorClaiming tag and turned into the callback's effect. Done and Loading
 * end in onCancel, Error ends in onFailure carrying the welcome-grant command, and Idle ends in a
 * success effect.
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

class ClaimWelcomeGrantEffect(
  private val reducer: GrantReducer,
  private val effects: ClaimCallback,
  private val action: ClaimCommand.ClaimWelcomeGrant
) {
  suspend operator fun invoke(claimResult: ResultState): StoreEffect {
    return when (claimResult) {
      ResultState.Done -> {
        reducer.logger.logDebug(LogFormatter.format(LogTag.LanbetorClaiming, "Claiming welcome grant canceled"))
        effects.onCancel()
      }
      is ResultState.Error -> {
        reducer.logger.logVerbose(
            LogFormatter.format(LogTag.LanbetorClaiming, "Claiming welcome grant failure ${claimResult.error}")
        )
        effects.onFailure(claimResult.error, action)
      }
      ResultState.Idle -> {
        reducer.logger.logDebug(LogFormatter.format(LogTag.LanbetorClaiming, "Claiming welcome grant success"))
        // Success merges three effects: the welcome-grant analytics event, which differs from the
        // plain grant's LanbetorClaimTriggered, a BottomNavEvent.Idle dispatch, and onSuccess with
        // a null argument.
        Effects.merge(
            Effects.dispatch { AnalyticsEvent.LanbetorClaimWelcomeGrantTriggered },
            Effects.dispatch { BottomNavEvent.Idle },
            effects.onSuccess(null)
        )
      }
      ResultState.Loading -> {
        reducer.logger.logDebug(
            LogFormatter.format(LogTag.LanbetorClaiming,
                "Claiming welcome grant canceled because identity commitment is not on chain"))
        effects.onCancel()
      }
    }
  }
}
