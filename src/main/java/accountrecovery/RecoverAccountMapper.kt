package accountrecovery

class RecoverAccountMapper(
  private val source: RecoveryAction,
) : Function1<RestoreCloudBackupState, RestoreCloudBackupState> {
  override fun invoke(
    p1: RestoreCloudBackupState,
  ): RestoreCloudBackupState {
    // Throws ClassCastException unless the action is PasswordForgottenFailed; the password check is
    // marked finished and its error is stored.
    return p1.copy(
      checkingPasswordInProgress = false,
      passwordError = (source as RecoveryAction.PasswordAction.PasswordForgottenFailed).passwordError,
    )
  }
}
