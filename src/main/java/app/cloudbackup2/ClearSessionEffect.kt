/*
 * Signs the user out through the repository's sign-out command, and only after it returns emits
 * the signed-out bridge event.
 */
package app.cloudbackup2

import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.store.middleware.EffectScope
import bridge.KoinViewModelBridge
import effects.emit

internal class ClearSessionEffect(private val repository: NotificationsRepository) {
  suspend operator fun invoke(scope: EffectScope) =
    run {
      repository.signOut.execute()
      emit { KoinViewModelBridge.SignedOut }
    }
}
