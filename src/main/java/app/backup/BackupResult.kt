package app.backup

/**
 * What the check of the user's cloud backup found (app/cloudbackup's CheckCloudBackupStatus).
 * backupSkipped: the user chose to skip the backup on this device.
 */
sealed class BackupResult {
    /** Not looked at: no user is signed in, or no cloud account is connected. */
    object NotChecked : BackupResult()

    /** No usable backup of this user's wallet in the cloud (none, or one that does not decode). */
    data class Unverified(val backupSkipped: Boolean) : BackupResult()

    /**
     * The user's backup is in the cloud. hasRecoveryKit: it holds both the encrypted password and
     * the encrypted recovery key, so a forgotten password can be recovered by OTP.
     */
    data class Verified(val hasRecoveryKit: Boolean, val backupSkipped: Boolean) : BackupResult()
}
