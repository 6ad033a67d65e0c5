/*
 * Deletes the cloud backup, then combines the account name update with an analytics event
 * recording cloud backup as switched off from settings.
 */
package app.cloudbackup2

import analytics3.AnalyticsEvent
import app.store.effects.FromResultsEffect
import app.store.effects.ParContainer
import app.store.effects.ScopedEffect
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect

internal class SignupInitEffect(
    private val owner: AccountReducer
) {
    suspend operator fun EffectScope.invoke(): StoreEffect {
        val deleteResult = owner.deleteCloudBackup()
        // This is unwrapped before the ParContainer is built, so neither the name update nor the
        // analytics event is produced unless it returns.
        deleteResult.unwrap()
        
        return ParContainer(
            ScopedEffect(UpdateNameEffect(owner)),
            FromResultsEffect {
                AnalyticsEvent.CloudBackupToggled(
                    toggled = false,
                    source = AnalyticsEvent.CloudBackupToggled.CloudBackupSource.SettingsSource
                )
            }
        )
    }
}
