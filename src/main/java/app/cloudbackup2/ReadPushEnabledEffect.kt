/*
 * Reads the EnableZendeskFlag feature flag through the reducer's configuration lookup and emits it
 * as SupportStateLoaded, passing the lookup result on without unwrapping it through the scope.
 */
package app.cloudbackup2

import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.store.middleware.EffectScope as ActionScope
import effects.emit
import app.flags.FeatureFlag

internal class ReadPushEnabledEffect(private val reducer: NotificationSettingsReducer) {
  suspend operator fun invoke(scope: ActionScope) =
    run {
      val notificationEnabled =
        reducer.getUserConfigurationValue.execute(FeatureFlag.EnableZendeskFlag)
      emit { SettingsEvent.SupportStateLoaded(notificationEnabled) }
    }
}
