package app.backup

/** Remembers, per user, that the user chose to skip the cloud backup. */
interface BackupSkippedStore {
    fun markSkipped(forUser: String)

    fun isSkipped(forUser: String): Boolean
}
