/*
 * Produces a DevelopStateLoaded event; the develop state is read inside the lambda given to
 * FromResultsEffect, not when invoke runs.
 */
package app.cloudbackup2

import app.settings2.SettingsEvent
import app.store.effects.FromResultsEffect
import app.store.middleware.StoreEffect

internal class ProfileLoadEffect(private val owner: NotificationSettingsReducer) {
    suspend operator fun invoke(): StoreEffect {
        return FromResultsEffect {
            SettingsEvent.DevelopStateLoaded(owner.configuration.developState())
        }
    }
}
