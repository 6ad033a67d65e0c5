/*
 * Supplies the disconnected ConnectionChangedAction, which LandingScreenReducer routes to
 * onboarding.
 */
package app.landing

import app.state3.ConnectionChangedAction

object LoggedOutActionLambda : Function0<ConnectionChangedAction> {
  override fun invoke(): ConnectionChangedAction {
    return ConnectionChangedAction(isConnected = false)
  }
}
