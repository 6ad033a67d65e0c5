/*
 * Runs the reducer's local-user query, unwraps its result through the effect scope, and emits
 * UserLoaded carrying that user.
 */
package app.cloudbackup2

import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.store.middleware.EffectScope
import effects.emit

internal class LoadProfileEffect(private val reducer: NotificationSettingsReducer) {
  suspend operator fun invoke(scope: EffectScope) =
    run {
      val user = scope.unwrap(reducer.meQuery.execute())
      emit { SettingsEvent.UserLoaded(user = user) }
    }
}
