/*
 * Gathers four independent results concurrently on the reducer's background dispatcher and
 * combines them into a setup-state event and an analytics event. All four async blocks yield an
 * Either, are awaited together and are unwrapped through the effect scope. The batch is the value
 * of withContext, so it is returned only after every task finishes.
 */
package app.cloudbackup2

import analytics3.AnalyticsEvent
import app.cloudbackup.CloudBackupSkippedUseCase
import app.flags.FeatureFlag
import app.settings2.SettingsEvent
import effects.Effects
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.backup.BackupResult as BackupStatus
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Loads the cloud backup status, phone number, verification and notification state in parallel
 * and emits the resulting setup state.
 */
class ActionEffectRunner(private val reducer: NotificationSettingsReducer) {
    suspend operator fun invoke(scope: EffectScope): StoreEffect = withContext(reducer.backgroundDispatcher) {
        val backupStatusDeferred =
            async {
                val myIdResult = reducer.myIdQuery.execute()
                // The backup status query needs the username, so it runs only after that lookup
                // succeeds. A Left is returned as is, so this element is still an Either.
                if (myIdResult is Either.Right) {
                    reducer.queryCloudBackupStatus.execute(
                        CloudBackupSkippedUseCase.CloudBackupSkippedRequest(myIdResult.value)
                    )
                } else {
                    myIdResult
                }
            }

        val phoneNumberDeferred = async { reducer.myPhoneNumberQuery.execute() }
        val isVerifiedDeferred = async { reducer.isUserVerified.isVerified() }
        val notificationPermissionDeferred =
            async {
                val notificationsConfigResult = reducer.notificationsConfigurationQuery.execute()

                // Enabled only when the config allows push and the system agrees. Config true with
                // system false gives Right(false), and && skips the system call when config is
                // false.
                if (notificationsConfigResult is Either.Right) {
                    Either.Right(
                        notificationsConfigResult.value.arePushNotificationsEnabled &&
                            reducer.notificationManager.areNotificationsEnabled()
                    )
                } else {
                    notificationsConfigResult
                }
            }

        // The list order decides which result each variable receives. The shared list type drops
        // each element's own type, which the casts restore.
        val (statusRes, phoneNumberRes, isVerifiedRes, areNotificationsEnabledRes) =
            listOf(
                backupStatusDeferred,
                phoneNumberDeferred,
                isVerifiedDeferred,
                notificationPermissionDeferred
            ).awaitAll()

        val statusResult = statusRes as Either<AppError, BackupStatus>
        val phoneNumberResult = phoneNumberRes as Either<AppError, String>
        val isVerifiedResult = isVerifiedRes as Either<AppError, Boolean>
        val areNotificationsEnabledResult = areNotificationsEnabledRes as Either<AppError, Boolean>

        val status = scope.unwrap(statusResult)
        // Only a Verified status whose backedUp is true counts as having a backup; every other
        // status gives false.
        val hasCloudBackupEnabled =
            status is BackupStatus.Verified && status.backedUp

        val isVerified = scope.unwrap(isVerifiedResult)
        val areNotificationsEnabled = scope.unwrap(areNotificationsEnabledResult)

        val setupState =
            SettingsEvent.UpdateSetupState(
                hasBackup = hasCloudBackupEnabled,
                isVerified = isVerified,
                areNotificationsEnabled = areNotificationsEnabled,
                hasPhoneNumber = scope.unwrap(phoneNumberResult).trim().isNotEmpty(),
                isPhoneNumberDisabled =
                    reducer.userConfiguration.getValue(FeatureFlag.IsPhoneNumberDisabledFlag)
            )
        // The analytics flag checks only for Verified. A Verified status with backedUp false
        // therefore sends true here while hasBackup is false.
        Effects.batch(
            Effects.just { setupState },
            Effects.just { AnalyticsEvent.CloudBackupStatusFetched(status is BackupStatus.Verified) }
        )
    }
}
