/*
 * On AuthenticationAction, logs a debug line and asks the injected launcher for a biometric check;
 * any other action yields NoEffect. Failure is routed to InitialStateProvider and success to
 * InitialEffectProvider, both passed as function references.
 */
package app.landing

import app.authentication.AuthenticationLauncher
import app.authentication.AuthenticationLauncher.AuthenticationActionType.BiometricAction
import app.bloc.Reducer
import app.logging2.LogFormatter
import app.logging2.LogTag.AppStartupTag
import app.logging2.Logger2
import app.state3.AuthenticationAction
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import app.state2.AppState

internal class AuthenticationStep(
  private val logger: Logger2,
  private val requireAuthentication: AuthenticationLauncher
) :
  Reducer<AppState> {
  override fun reduce(state: AppState, action: Any): StoreEffect =
    when (action) {
      AuthenticationAction -> {
        logger.logDebug(LogFormatter.format(AppStartupTag, "Authentication step"))
        // The effect returned by authenticate is this reducer's result, so the launcher decides
        // what runs next.
        requireAuthentication.authenticate(
          authenticationActionType = BiometricAction,
          onAuthenticationError = InitialStateProvider::invoke,
          onAuthenticationSuccess = InitialEffectProvider::invoke
        )
      }
      else -> NoEffect
    }
}
