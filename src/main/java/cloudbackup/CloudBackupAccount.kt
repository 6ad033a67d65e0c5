package cloudbackup

/** The cloud account backups are kept in, as the cloud storage reports it. */
sealed class CloudBackupAccount {
    /** No account is signed in. */
    object None : CloudBackupAccount()

    data class Account(val email: String, val photoUrl: String?) : CloudBackupAccount()
}
