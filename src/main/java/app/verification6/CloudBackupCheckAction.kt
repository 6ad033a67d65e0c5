/*
 * Decides where the user goes after verification, based on their cloud backup status. It gets the
 * logged-in user's id and queries the backup status for that id. It also reads the
 * cloud-backup-required flag, all through the owning reducer's public services. Any result other
 * than BackupResult.Verified starts the cloud backup flow, whose outcome is turned into navigation
 * or a screen action. A Verified result goes straight to the map.
 */
package app.verification6

import app.backup.BackupResult
import app.backup.flow.NavigationAction
import app.cloudbackup.CloudBackupSkippedUseCase
import effects.Effects
import app.flags.FeatureFlag
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.orb.verification.ScreenAction
import app.orb.verification.VerificationState
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import cloudbackup.flow.ResetBackupEvent
import cloudbackup.flow.StartCloudBackupFlow

/**
 * Queries if user has cloud backup set up or not.
 */
class CloudBackupCheckAction(
    private val owner: VerificationReducer,
) {
    suspend operator fun EffectScope.invoke(): StoreEffect<ScreenAction> {
        owner.logger.logDebug(LogFormatter.format(LogTag.OrbVerificationTag, "User verified, checking for cloud backup"))

        val userId = owner.myIdQuery.execute().unwrap()
        val isUserSkippingCloudBackup =
            owner.queryCloudBackupStatus
                .execute(CloudBackupSkippedUseCase.CloudBackupSkippedRequest(userId))
                .unwrap()
        val isCloudBackupRequired = owner.getUserConfigurationValue.get(FeatureFlag.IsCloudBackupRequiredFlag)
        // Only a Verified result skips the flow, and every other BackupResult case starts it.
        return when (isUserSkippingCloudBackup) {
            !is BackupResult.Verified ->
                Effects.of {
                    // Skipping is only offered when cloud backup is not required.
                    StartCloudBackupFlow(skipCloudBackupFeatureEnabled = !isCloudBackupRequired) {
                        when (it) {
                            // A completed backup both goes to the map and opens the website,
                            // emitted as one combined effect.
                            ResetBackupEvent.Completed ->
                                Effects.combine(
                                    Effects.of { NavigationAction.GoToMap },
                                    Effects.of { NavigationAction.OpenWebsite },
                                )
                            ResetBackupEvent.Skipped -> Effects.of { NavigationAction.GoToMap }
                            // Cancelling leaves verification in place: the screen is set back to
                            // the in-progress state instead of navigating away.
                            ResetBackupEvent.Cancelled ->
                                Effects.of { ScreenAction.SetVerificationState(VerificationState.InProgress) }
                        }
                    }
                }
            else -> Effects.of { NavigationAction.GoToMap }
        }
    }
}
