/*
 * Reduces the claiming commands on LanbetorClaimingState into store effects, taking each command's
 * callback from the state. The reserve commands call their source inside a launched effect and
 * turn its Either result into a success or failure effect. ClaimPoint launches ClaimPointUseCase
 * with this reducer as its service, and the two grant commands dispatch lambdas that carry this
 * reducer and the command. ClaimGrantEffect reads the internal logger through the reducer.
 */
package app.flow3

import app.logging2.LogFormatter
import effects.Effects
import analytics3.AnalyticsEvent
import app.bloc.ReducerOf as Reducer
import app.bottomnav.BottomNavEvent
import app.drops.ClaimGrantUseCase
import app.drops.ClaimPointUseCase
import app.drops.ClaimWelcomeGrantUseCase
import app.drops.ReserveGrantSource
import app.drops.ReservePointSource
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.store.middleware.StoreEffect
import claiming.ClaimCommand
import claiming.LanbetorClaimingState

class GrantReducer(
  internal val logger: Logger2,
  internal val claimGrant: ClaimGrantUseCase,
  internal val claimWelcomeGrant: ClaimWelcomeGrantUseCase,
  internal val claimPoint: ClaimPointUseCase,
  private val reserveGrant: ReserveGrantSource,
  private val reservePoint: ReservePointSource
) : Reducer<LanbetorClaimingState, Any> {
  /**
   * The action is typed Any, so anything other than the five ClaimCommand cases below yields
   * NoEffect and leaves unrelated actions without an effect.
   */
  override fun reduce(state: LanbetorClaimingState, action: Any): StoreEffect {
    return when (action) {
      is ClaimCommand.ReserveGrant -> {
        // The callback is read from the state here and captured by the launched block, so the
        // result goes to the callback that was present when the command arrived, even if the state
        // changes during the call.
        val callback = state.reserveGrantCallback
        Effects.merge(
            callback.onStart(),
            Effects.dispatch { AnalyticsEvent.LanbetorReserveButtonPressed },
            Effects.launch {
              // onStart and the button analytics event are merged next to this block, whose when
              // value comes from the Either the source returns: Right logs, resets bottom nav and
              // calls onSuccess(null), while Left passes the error value and the ReserveGrant
              // command to onFailure.
              reserveGrant().run {
                when (this) {
                  is Either.Right -> {
                    logger.logDebug(LogFormatter.format(LogTag.LanbetorClaiming, "Reserve grant success"))
                    Effects.merge(
                        Effects.dispatch { BottomNavEvent.Idle },
                        callback.onSuccess(null)
                    )
                  }
                  is Either.Left -> {
                    logger.logVerbose(LogFormatter.format(LogTag.LanbetorClaiming, "Reserve grant failure $value"))
                    callback.onFailure(value, action)
                  }
                }
              }
            }
        )
      }
      is ClaimCommand.ReservePoint -> {
        val callback = state.reservePointCallback
        Effects.merge(
            callback.onStart(),
            Effects.dispatch { AnalyticsEvent.LanbetorReserveButtonPressed },
            Effects.launch {
              reservePoint().run {
                when (this) {
                  is Either.Right -> {
                    logger.logDebug(LogFormatter.format(LogTag.LanbetorClaiming, "Reserve point success"))
                    // Unlike reserve grant, a point success also dispatches
                    // LanbetorReserveTriggered.
                    Effects.merge(
                        Effects.dispatch { AnalyticsEvent.LanbetorReserveTriggered },
                        Effects.dispatch { BottomNavEvent.Idle },
                        callback.onSuccess(null)
                    )
                  }
                  is Either.Left -> {
                    logger.logVerbose(
                        LogFormatter.format(LogTag.LanbetorClaiming, "Reserve point failure $value"))
                    callback.onFailure(value, action)
                  }
                }
              }
            }
        )
      }
      is ClaimCommand.ClaimPoint ->
        Effects.merge(
            state.claimPointCallback.onStart(),
            Effects.dispatch { DefaultConfigFactory() },
            Effects.launch {
                // The reducer itself is passed as the service, and the point callback and the
                // ClaimPoint command are passed as params and failureConfig.
                claimPoint(
                    service = this@GrantReducer,
                    params = state.claimPointCallback,
                    failureConfig = action) })
      is ClaimCommand.ClaimGrant ->
        Effects.merge(
            Effects.dispatch { DefaultSettingsFactory() },
            Effects.dispatch(
                ClaimPointLambda(
                    claimService = this,
                    claimParams = state.claimGrantCallback,
                    authConfig = action)))
      is ClaimCommand.ClaimWelcomeGrant ->
        Effects.merge(
            Effects.dispatch { FallbackConfigFactory() },
            Effects.dispatch(
                RetryClaimLambda(
                    service = this,
                    params = state.claimGrantCallback,
                    authConfig = action)))
      else -> StoreEffect.NoEffect
    }
  }
}
