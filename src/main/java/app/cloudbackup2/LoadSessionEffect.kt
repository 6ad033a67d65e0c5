/*
 * Loads the active cloud backup account through the repository's use case, unwraps the result in
 * the effect scope, and emits UpdateCloudBackupAccount with that account.
 */
package app.cloudbackup2

import cloudbackup.CloudBackupAccount
import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import effects.Effects

class LoadSessionEffect(
  private val repository: AccountReducer,
) {
  suspend fun run(store: EffectScope): StoreEffect {
    val result = repository.loadActiveCloudBackupAccount.execute()
    // Because unwrap is typed as nullable, an absent account is passed on as null.
    val data = store.unwrap<CloudBackupAccount?>(result)
    return Effects.just { SettingsEvent.UpdateCloudBackupAccount(data) }
  }
}
