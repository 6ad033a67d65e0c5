package app.accountrecovery

import account.Account2
import accountrecovery.AppAccessState
import app.backup.BackupResult
import app.cloudbackup.CloudBackupSkippedUseCase
import app.functional.Either
import app.store.middleware.EffectScope as EffectContext
import app.store.middleware.StoreEffect
import effects.launchEffect

private suspend fun EffectContext<AppAccessAction, AppAccessState>.checkBackupStatus(
    reducer: AppAccessReducer,
    account: Account2
): StoreEffect<AppAccessAction> =
    when (
        val result =
            reducer.queryBackupStatus.execute(CloudBackupSkippedUseCase.CloudBackupSkippedRequest(account.userId))
    ) {
        is Either.Right -> {
            when (val backupResult = result.value) {
                is BackupResult.Verified -> {
                    // The OTP request starts only when a Verified result has verified set to true.
                    // Every other outcome returns the initial effects.
                    if (!backupResult.verified) {
                        reducer.createInitialEffects()
                    } else {
                        launchEffect(
                            OtpRequestCoroutine(reducer, account)
                        )
                    }
                }
                else -> reducer.createInitialEffects()
            }
        }
        is Either.Left -> {
            result.value
            // Query errors are not inspected and fall back like an unverified backup.
            reducer.createInitialEffects()
        }
    }
