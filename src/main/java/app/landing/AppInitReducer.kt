/*
 * Runs the signed-in startup work when a TreeDisposer action arrives, or when connectivity returns
 * while the user is logged in. Both paths end in loggedInFlow. It merges an emitted
 * ConnectionChangedAction(isConnected = true) with effects from the external-services,
 * compatibility and getMarbleData calls. Every other action yields NoEffect.
 */
package app.landing

import app.auth4.SaltedHashSource
import app.bloc.ReducerOf as Reducer
import app.connectivity.ConnectivityHandler
import app.effects.fromSuspend
import app.effects.just
import app.effects.launch
import app.effects.merge
import app.identity.query.ExternalServicesSetup
import app.logging2.LogTag.AppStartupTag
import app.logging2.LogFormatter
import app.logging2.Logger2
import app.login.WalletAccessCheck
import app.login.WalletCompatibilityCheck
import app.state2.AppState
import app.state3.ConnectionChangedAction
import app.state3.TreeDisposer
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect

class AppInitReducer(
  private val ensureAppCompatibility: WalletCompatibilityCheck,
  private val setUserExternalServices: ExternalServicesSetup,
  private val isUserLoggedIn: WalletAccessCheck,
  private val logger: Logger2,
  private val getMarbleData: SaltedHashSource
) : Reducer<AppState, Any> {

  override fun reduce(state: AppState, action: Any): StoreEffect {
    return when {
      action == TreeDisposer -> loggedInFlow()
      action is ConnectivityHandler.ConnectivityChangedAction ->
        fromSuspend {
          // A lost connection does nothing. A regained one runs the signed-in flow only if the
          // login check, read through unwrap, is true, so a logged-out user gets NoEffect.
          when (action.hasConnectivity) {
            false -> NoEffect
            true -> {
              when (unwrap(isUserLoggedIn.invoke())) {
                false -> NoEffect
                true -> {
                  logger.logDebug(
                    LogFormatter.format(AppStartupTag, "Logged in flow, reinitializing user data because of connection arrived")
                  )
                  loggedInFlow()
                }
              }
            }
          }
        }
      else -> NoEffect
    }
  }

  private fun loggedInFlow(): StoreEffect =
    launch {
      logger.logDebug(LogFormatter.format(AppStartupTag, "Logged in flow"))
      // Emitting ConnectionChangedAction(isConnected = true) here hands control to
      // LandingScreenReducer, which routes deep links and asks for the requirement checks.
      merge(
        just { ConnectionChangedAction(isConnected = true) },
        fromSuspend {
          unwrap(setUserExternalServices.invoke())
        },
        fromSuspend { unwrap(ensureAppCompatibility.invoke()) },
        fromSuspend { unwrap(getMarbleData.invoke()) },
      )
    }
}
