/*
 * Builds the cloud backup flow start request that SessionReducer emits for an enhanced profile
 * update. Its callback maps each reset outcome to the effect the store runs next.
 */
package app.auth.flow

import app.store.middleware.StoreEffect
import cloudbackup.flow.ResetBackupEvent
import cloudbackup.flow.StartCloudBackupFlow
import effects.effect
import effects.parallel

class EffectsProvider(private val reducer: SessionReducer) : () -> StartCloudBackupFlow {
    override fun invoke(): StartCloudBackupFlow = StartCloudBackupFlow(
        false,
        callback = {
            when (it) {
                // Starting closes the modal and records the backup-toggled analytics event, with
                // both effects run in parallel.
                ResetBackupEvent.Started -> parallel(
                    effect(DefaultStateProvider.instance),
                    effect(EnabledOptionsProvider.instance),
                )
                // Success needs no follow-up here, so the modal is left as the flow leaves it.
                ResetBackupEvent.Succeeded -> StoreEffect.NoEffect
                ResetBackupEvent.Failed -> effect(FallbackStateProvider.instance)
                // Skipping or dismissing the flow, like a failure, only closes the modal.
                ResetBackupEvent.Skipped, ResetBackupEvent.Dismissed -> effect(FallbackStateProvider.instance)
            }
        },
    )
}
