/*
 * Restores an account's backup from the cloud using the password held in the access state's
 * restore-cloud-backup state. The outcome becomes a restore-status action. Success sets the status
 * to Success, a fraud-detected error sets it to InProgress, and any other error sets it to Failed.
 */
package app.accountrecovery

import account.Account2
import accountrecovery.AppAccessState
import accountrecovery.RecoveryAction
import accountrecovery.RestoreCloudBackupState
import app.cloudbackup.RecoverCloudBackupUseCase
import app.functional.Either
import app.store.middleware.EffectScope as EffectContext
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.AppAccessError
import effects.effectOf

/**
 * The password is read from accessState when this is called, so it must already be stored there
 * before the restore runs.
 */
internal suspend fun EffectContext.checkFraud(
    reducer: RecoveryReducer,
    account: Account2,
    accessState: AppAccessState
): StoreEffect =
    when (
        val recoverAccountBackupResult =
            reducer.recoverAccountBackupFromCloud.execute(
                RecoverCloudBackupUseCase.Request(
                    account,
                    accessState.restoreCloudBackupState.password
                )
            )
    ) {
        is Either.Right -> {
            recoverAccountBackupResult.value
            effectOf {
                RecoveryAction.RestoreStatusAction.SetRestoreCloudBackupStatus(
                    RestoreCloudBackupState.RestoreStatus.Success
                )
            }
        }
        is Either.Left -> {
            when (val error = recoverAccountBackupResult.value) {
                is AppAccessError.FraudDetected -> {
                    // Fraud detection maps to InProgress, not Failed, which keeps it apart from
                    // ordinary restore errors.
                    effectOf {
                        RecoveryAction.RestoreStatusAction.SetRestoreCloudBackupStatus(
                            RestoreCloudBackupState.RestoreStatus.InProgress
                        )
                    }
                }
                else -> {
                    // Any error other than FraudDetected ends in the Failed status.
                    effectOf {
                        RecoveryAction.RestoreStatusAction.SetRestoreCloudBackupStatus(
                            RestoreCloudBackupState.RestoreStatus.Failed
                        )
                    }
                }
            }
        }
    }
