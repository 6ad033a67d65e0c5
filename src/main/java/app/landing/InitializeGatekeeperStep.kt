/*
 * On the StateReducer action, logs a debug line and combines three single-message effects:
 * CheckPermissions with argument 0, LandingTestFailed and DefaultColors. Other actions yield
 * NoEffect.
 */
package app.landing

import app.bloc.Reducer
import app.logging2.LogFormatter
import app.logging2.LogTag.AppStartupTag
import app.logging2.Logger2
import app.permissions2.PermissionAction.CheckPermissions
import app.startup.LandingTestFailed
import app.state3.DefaultColors
import app.state3.StateReducer
import app.store.effects.combine
import app.store.effects.just
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import app.state2.AppState

internal class InitializeGatekeeperStep(
  private val logger: Logger2
) : Reducer<AppState> {
  override fun reduce(state: AppState, action: Any): StoreEffect =
    when (action) {
      StateReducer -> {
        logger.logDebug(LogFormatter.format(AppStartupTag, "Initialize gatekeeper step"))
        // Each StateReducer action produces all three messages as one combined effect.
        combine(
          just { CheckPermissions(0) },
          just { LandingTestFailed },
          just { DefaultColors }
        )
      }

      else -> NoEffect
    }
}
