package app.cloudbackup2

import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.store.middleware.EffectScope
import effects.emit

internal class LoadPushToggleEffect(private val repository: NotificationsRepository) {
  suspend operator fun invoke(scope: EffectScope) =
    run {
      // The migration flag is unwrapped from the query result before being reported as
      // LorleLiaAvailabilityLoaded.
      val legacyWebAccountMigrationAvailable =
        scope.unwrap(repository.isLegacyWebAccountMigrationAvailable.execute())
      emit { SettingsEvent.LorleLiaAvailabilityLoaded(legacyWebAccountMigrationAvailable) }
    }
}
