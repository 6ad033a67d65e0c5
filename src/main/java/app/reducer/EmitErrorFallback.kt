/*
 * Reacts to any failure by emitting ClaimRewardsDismissed to the given collector.
 */
package app.reducer

import app.tokens.ui.RewardEvent
import kotlinx.coroutines.flow.FlowCollector as EventCollector

internal class EmitErrorFallback {
  suspend fun emitFallback(collector: EventCollector<RewardEvent>, throwable: Throwable) {
    collector.emit(RewardEvent.ClaimRewardsDismissed)
  }
}
