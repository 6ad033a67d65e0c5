/*
 * Clears any password error and marks a password check as in progress.
 */
package accountrecovery

object ClearLoadingState : (RestoreCloudBackupState) -> RestoreCloudBackupState {

    override fun invoke(it: RestoreCloudBackupState) = it.copy(
        passwordError = null,
        checkingPasswordInProgress = true
    )
}
