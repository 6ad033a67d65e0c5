/*
 * Builds the cloud backup restore screen from the app access state. The three recovery steps,
 * their texts and display durations, and the disclaimer are fixed. Only the finished flag reads
 * the state, from the restore status.
 */
package app.screens

import com.lanbetor.R
import accountrecovery.AppAccessState
import accountrecovery.RestoreCloudBackupState
import app.cloudbackup.state.CloudBackupRestoreScreenViewState
import app.cloudbackup.state.RecoveryStep
import app.cloudbackup.state.RecoveryStepId
import strings.StringsHolder

internal class CloudBackupRestoreStateMapper(
    private val strings: StringsHolder,
) : (AppAccessState) -> CloudBackupRestoreScreenViewState {
    /**
     * Idle is the restore still running; any other status (its outcome) finishes it.
     */
    override fun invoke(state: AppAccessState): CloudBackupRestoreScreenViewState =
        CloudBackupRestoreScreenViewState(
            finished = state.restoreCloudBackupState.status !is RestoreCloudBackupState.RestoreStatus.Idle,
            steps =
                listOf(
                    RecoveryStep(
                        id = RecoveryStepId.DECRYPTING,
                        text = strings.getString(R.string.Account_Recovery_Decrypting_Text),
                        duration = DURATION_DECRYPTING,
                    ),
                    RecoveryStep(
                        id = RecoveryStepId.VERIFYING,
                        text = strings.getString(R.string.Account_Recovery_Verifying_Text),
                        duration = DURATION_VERIFYING,
                    ),
                    RecoveryStep(
                        id = RecoveryStepId.RESTORING,
                        text = strings.getString(R.string.Account_Recovery_Restoring_Text),
                        duration = DURATION_RESTORING,
                    ),
                ),
            disclaimerText = strings.getString(R.string.Account_Recovery_Disclaimer_Text),
        )

    /**
     * Decrypting and restoring each take twice the verifying value. All three add up to 10_000.
     */
    companion object {
        /**
         * The duration of each step in the recovery process.
         */
        internal const val DURATION_DECRYPTING = 4_000L
        internal const val DURATION_VERIFYING = 2_000L
        internal const val DURATION_RESTORING = 4_000L
    }
}
