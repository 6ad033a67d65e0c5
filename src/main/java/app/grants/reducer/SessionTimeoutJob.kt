package app.grants.reducer

import effects.Effects
import app.flags.FeatureFlag
import app.grant.state.GrantsAction
import app.store.middleware.StoreEffect
import kotlinx.coroutines.delay

/** Job that waits 3s, then emits the start action or a cancel depending on a config flag, followed by the expand action. */
internal class SessionTimeoutJob(
  private val repository: GrantsReducer,
  private val startAction: Any,
) {
  suspend operator fun invoke(): StoreEffect {
    // The wait comes before the flag check, so the flag is read after 3000 ms.
    delay(3000)
    // Expand is emitted last, after either the retry or the cancel branch.
    return Effects.sequence(
      if (repository.getUserConfigurationValue(FeatureFlag.DisableLanbetorGrantsFlag)) {
        // Flag set: emit the cancel action instead of retrying
        Effects.emit(NoneStateLambda)
      } else {
        // Emits the original start action unchanged, which retries the reservation.
        Effects.emit(ValueLambda(startAction))
      },
      Effects.emit(PendingStateLambda)
    )
  }

  private object NoneStateLambda : () -> GrantsAction.Cancel {
    override fun invoke() = GrantsAction.Cancel
  }

  private class ValueLambda(private val value: Any) : () -> Any {
    override fun invoke() = value
  }

  private object PendingStateLambda : () -> GrantsAction.Expand {
    override fun invoke() = GrantsAction.Expand
  }
}
