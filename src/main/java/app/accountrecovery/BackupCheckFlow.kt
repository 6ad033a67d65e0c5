/*
 * Queries the cloud backup status for the account's user id and picks the next store effect from
 * the result. Only a successful query that reports a verified backup with a recovery kit launches
 * the OTP request coroutine. Every other outcome, including a failed query, falls back to the
 * middleware's initial effects.
 */
package app.accountrecovery

import account.Account2
import accountrecovery.AppAccessState
import app.backup.BackupResult
import app.cloudbackup.CloudBackupSkippedUseCase
import app.functional.Either
import app.store.middleware.EffectScope as EffectContext
import app.store.middleware.StoreEffect
import effects.launchEffect

internal suspend fun EffectContext.checkBackupStatus(
    reducer: CloudBackupMiddleware,
    account: Account2
): StoreEffect =
    when (
        val result =
            reducer.queryCloudBackupStatus.execute(CloudBackupSkippedUseCase.CloudBackupSkippedRequest(account.userId))
    ) {
        is Either.Right -> {
            when (val backupResult = result.value) {
                is BackupResult.Verified -> {
                    // A verified backup without a recovery kit is handled the same as having no
                    // usable backup.
                    if (!backupResult.hasRecoveryKit) {
                        reducer.createInitialEffects()
                    } else {
                        launchEffect(
                            { OtpRequestCoroutine(reducer, account)() }
                        )
                    }
                }
                else -> reducer.createInitialEffects()
            }
        }
        is Either.Left -> {
            result.value
            reducer.createInitialEffects()
        }
    }
