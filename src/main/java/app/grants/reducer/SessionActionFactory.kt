package app.grants.reducer

import effects.Effects
import app.store.middleware.StoreEffect
import claiming.ClaimCommand
import claiming.ReserveCallback
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError

/**
 * Builds the action to start a claim session for the given [address].
 *
 * On success, emits the reservation-submitted action.
 * On VPN error, wraps a configuration reload + delayed retry into a provider.
 */
internal class SessionActionFactory(
  private val repository: GrantsReducer,
  private val address: String,
) : () -> ClaimCommand {

  /**
   * Each invoke builds a new callback set that shares this repository and address.
   */
  override fun invoke(): ClaimCommand = ClaimCommand.ReserveGrant(
      callback = ReserveCallback(
        onStart = InitialStateLambda,
        onSuccess = AddressLambda(address),
        onCancel = ErrorHandlerLambda(repository),
      ),
    )

  /** Emits the confirm action when the reservation starts. */
  private object InitialStateLambda :
    () -> StoreEffect {

      override fun invoke() =
        Effects.emit(EmptyStateFactory)
    }

  /** Emits the reservation-submitted action on success. */
  private class AddressLambda(private val address: String) : (String) -> StoreEffect {

    /**
     * The reserve result p1 is ignored. The emitted action carries the captured address.
     */
    override fun invoke(p1: String) = Effects.emit(
        TextValueLambda(address),
    )
  }

  /**
   * Error handler for ClaimCommand.
   * Wraps VPN errors in a provider that reloads the user configuration, emits the
   * sort action and runs a delayed retry job. Other errors emit the cancel action.
   */
  private class ErrorHandlerLambda(private val repository: GrantsReducer) : (AppError, Any) -> StoreEffect {

    /**
     * startAction is kept so the delayed retry can emit it again.
     */
    override fun invoke(e: AppError, startAction: Any): StoreEffect = when (e) {
      // VPN errors get a configuration reload + delayed retry
      is ApiError.VpnError -> {
        // Order matters: reload the configuration, emit sort, then the delayed retry. This way the
        // retry's flag check comes after the reload.
        val retryAction = Effects.sequence(
          Effects.sideEffect { ClearSessionJob(repository).invoke() },
          Effects.emit(DefaultStateFactory),
          Effects.deferred { SessionTimeoutJob(repository, startAction).invoke() },
        )
        // The retry sequence is passed on inside the VPN detected action.
        Effects.emit(FlowWrapperLambda(retryAction as StoreEffect.Composite))
      }

      else -> Effects.emit(NoneStateFactory)
    }
  }
}
