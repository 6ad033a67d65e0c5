/*
 * The closed set of actions handled by the cloud backup reducers. Each password-bearing action
 * carries both entries so that they can be compared. UpdateState carries a new BackupStatus. Every
 * other case is a payload-free singleton, so it can be matched either with == or with is.
 */
package app.cloudbackup.password

sealed interface CloudBackupAction {
    object StartBackup : CloudBackupAction
    object Skip : CloudBackupAction
    object Back : CloudBackupAction
    /**
     * PasswordChanged, ConfirmPassword and SetPassword share the same two fields, and data-class
     * equality compares both of them.
     */
    data class PasswordChanged(val password: String, val repeatedPassword: String) :
        CloudBackupAction

    data class ConfirmPassword(val password: String, val repeatedPassword: String) :
        CloudBackupAction

    data class SetPassword(val password: String, val repeatedPassword: String) : CloudBackupAction
    data class UpdateState(val newStatus: CloudBackupState.BackupStatus) : CloudBackupAction
    object Dismiss : CloudBackupAction
    object Cancel : CloudBackupAction
    object Confirm : CloudBackupAction
    object Retry : CloudBackupAction
    object Continue : CloudBackupAction

    /** The backup screen was shown (sent once each time it enters composition). */
    object ScreenOpened : CloudBackupAction

    /** The backup use case's outcomes (CloudBackupUseCase.Marker, Signal). */
    object BackupWritten : CloudBackupAction
    object PasswordsDiffer : CloudBackupAction
}
