/*
 * Decides which onboarding screen comes next: phone entry first, then cloud backup, otherwise
 * finished. Every query runs inside an Either binding, so the first failing bind() returns its
 * AppError and skips the remaining steps. The phone check comes first, so when it returns, the
 * user id and backup status are never queried.
 */
package onboarding

import app.backup.BackupResult
import app.cloudbackup.CloudBackupSkippedUseCase
import app.cloudbackup.CloudBackupSkippedUseCase.CloudBackupSkippedRequest
import app.config.GetUserConfigurationValue
import app.functional.either as binding
import app.flags.FeatureFlag
import app.functional.Either
import app.identity.query.GetLoggedInUsername
import app.identity.query.GetUserString
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

internal interface OnboardingNextStep : UseCase2<OnboardingNextStep.NextStepResult> {
    /**
     * The order of the values matches the order in which execute checks them.
     */
    enum class NextStepResult {
        Finished,
        ContinueOnPhoneEntry,
        ContinueOnCloudBackup,
    }

    class DefaultNextStepResolver(
        private val myIdQuery: GetLoggedInUsername,
        private val myPhoneNumberQuery: GetUserString,
        private val queryCloudBackupStatus: CloudBackupSkippedUseCase,
        private val getUserConfigurationValue: GetUserConfigurationValue,
        private val logger: Logger2,
    ) : OnboardingNextStep {

        override suspend fun execute(): Either<AppError, NextStepResult> = binding {
            // The flag is used directly rather than bound, since it is a plain Boolean that cannot
            // end the binding.
            val phoneNumberIsRequired = getUserConfigurationValue(FeatureFlag.IsPhoneNumberRequiredFlag)
            val phoneNumber = myPhoneNumberQuery.execute().bind()
            logger.log(
                LogFormatter.format(
                    LogTag.AppAccessTag,
                    "Phone number is required: $phoneNumberIsRequired and phone number is empty: ${phoneNumber.isEmpty()}",
                ),
            )
            // An empty number leads to phone entry only when the flag is on. With the flag off, an
            // empty number moves on to the backup check.
            if (phoneNumberIsRequired && phoneNumber.isEmpty()) {
                return@binding NextStepResult.ContinueOnPhoneEntry
            }

            val userId = myIdQuery.execute().bind()
            // The backup status is looked up by the user id, so a failed id query stops the flow
            // before this call.
            val backupStatus = queryCloudBackupStatus.execute(CloudBackupSkippedRequest(userId)).bind()
            val cloudBackupIsRequired = getUserConfigurationValue(FeatureFlag.IsCloudBackupRequiredFlag)
            logger.log(
                LogFormatter.format(
                    LogTag.AppAccessTag,
                    "Cloud backup is required: $cloudBackupIsRequired and backup status: $backupStatus",
                ),
            )
            // Only a backup not yet in the cloud and not skipped counts as unfinished. Every other
            // BackupResult falls through to Finished, even when backup is required.
            val isPending = backupStatus is BackupResult.Unverified && !backupStatus.backupSkipped
            // For example, a true flag with Unverified and backupSkipped false gives
            // ContinueOnCloudBackup. A false flag gives Finished whatever the status is.
            if (cloudBackupIsRequired && isPending) {
                return@binding NextStepResult.ContinueOnCloudBackup
            }

            return@binding NextStepResult.Finished
        }
    }
}
