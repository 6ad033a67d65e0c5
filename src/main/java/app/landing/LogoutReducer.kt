/*
 * Handles LogoutAction by logging, clearing the account repository cache in a launched effect and
 * dispatching LoggedOutActionLambda; other actions yield no effect.
 */
package app.landing

import app.bloc.ReducerOf as Reducer
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.state2.AppState
import app.state3.LogoutAction
import effects.Effects
import app.store.middleware.StoreEffect
import app.support.AccountRepository

class LogoutReducer(
    private val supportService: AccountRepository,
    private val logger: Logger2,
) : Reducer<AppState, Any> {
    override fun reduce(state: AppState, action: Any): StoreEffect =
        if (action == LogoutAction) {
            logger.logDebug(LogFormatter.format(LogTag.AppStartupTag, "Logged out flow"))
            // The log is written while reducing, whereas the cache clearing happens only when the
            // launched effect executes.
            Effects.combine(
                Effects.launch {
                    supportService.clearCache()
                },
                Effects.dispatch(LoggedOutActionLambda),
            )
        } else {
            StoreEffect.None
        }
}
