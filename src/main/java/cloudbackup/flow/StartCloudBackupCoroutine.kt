/*
 * Decides whether the backup set-up flow is needed. It reads the logged-in user, queries that
 * user's backup status, and then either runs the completion callback at once or dispatches a
 * StartCloudBackupFlow whose callback routes each outcome.
 */
package cloudbackup.flow

import app.backup.BackupResult
import app.cloudbackup.CloudBackupSkippedUseCase
import app.functional.Either
import effects.Effects
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import cloudbackup.flow.CloudBackupFlowStarter.FlowTypeHolder

internal suspend fun EffectScope.startCloudBackupCoroutine(
    starter: CloudBackupFlowStarter.CloudBackupFlowStarterImpl,
    onResult: (FlowTypeHolder) -> StoreEffect,
): StoreEffect {
    val myIdResult = starter.myIdQuery.execute()
    // The user id must be unwrapped first, because the status request is built from it.
    val userId = myIdResult.unwrap()

    val backupStatus =
        starter.queryCloudBackupStatus.execute(
            CloudBackupSkippedUseCase.CloudBackupSkippedRequest(userId),
        ).let {
            when (it) {
                is Either.Right -> it.value
                // A failed status query is treated as a verified backup
                is Either.Left -> BackupResult.Verified(hasRecoveryKit = true, backupSkipped = false)
            }
        }

    return if (backupStatus is BackupResult.Verified) {
        onResult(FlowTypeHolder.instance)
    } else {
        Effects.dispatch {
            StartCloudBackupFlow(
                skipEnabled = false,
            ) {
                // Success runs the caller's callback, dismissal and failure navigate through their
                // providers, and any other event yields no effect.
                when (it) {
                    ResetBackupEvent.Succeeded -> BackupFlowCallbackInvoker(onResult).invoke()
                    ResetBackupEvent.Dismissed -> Effects.dispatch(SyncedBackupStateProvider)
                    ResetBackupEvent.Failed -> Effects.dispatch(FailedBackupStateProvider)
                    else -> StoreEffect.NoEffect
                }
            }
        }
    }
}
