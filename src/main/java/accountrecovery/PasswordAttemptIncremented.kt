/*
 * Records a failed password check by adding one to passwordTakes, storing the IncorrectPassword
 * action's error and clearing the in-progress flag; other actions throw.
 */
package accountrecovery

class PasswordAttemptIncremented(private val action: RecoveryAction) : (RestoreCloudBackupState) -> RestoreCloudBackupState {

    override fun invoke(it: RestoreCloudBackupState) = it.copy(
        passwordTakes = it.passwordTakes.inc(),
        passwordError = (action as RecoveryAction.PasswordAction.IncorrectPassword).passwordError,
        checkingPasswordInProgress = false
    )
}
