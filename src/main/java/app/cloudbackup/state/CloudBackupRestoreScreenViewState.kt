/*
 * Holds the restore screen's completion flag, disclaimer text and ordered recovery steps.
 */
package app.cloudbackup.state

data class CloudBackupRestoreScreenViewState(
    val finished: Boolean,
    val disclaimerText: String,
    val steps: List<RecoverySteps>,
)
