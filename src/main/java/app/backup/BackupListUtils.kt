package app.backup

/**
 * Reads a listing of the backup folder. A wallet's current backup is the file
 * "wallet-<name>.backup"; the previous one is kept beside it as "wallet-<name>.backup.old", and
 * other files in the folder are not backups.
 */
object BackupListUtils {

    /** Whether [file] is a wallet's current backup (not an .old copy, not a foreign file). */
    fun isCurrentBackup(file: FileDescriptor): Boolean =
        walletBackupPattern.matchEntire(file.fileName) != null

    /** The current backups in [list], in listing order. */
    fun toArrayList(list: List<FileDescriptor>): ArrayList<FileDescriptor> =
        list.filterTo(ArrayList()) { isCurrentBackup(it) }

    /**
     * One current backup per wallet: when a wallet's backup stands twice (two uploads raced), the
     * one modified last. Wallets keep the order in which they first appear in [fileList].
     */
    fun normalize(fileList: List<FileDescriptor>): List<FileDescriptor> =
        toArrayList(fileList)
            .groupBy { it.fileName.extractWalletName() }
            .values
            .map { backups -> findLatestBackup(backups)!! }

    fun toFileDescriptors(fileList: List<FileDescriptor>): List<FileDescriptor> = normalize(fileList)

    /** The file modified last, or null for an empty list. */
    fun findLatestBackup(fileDescriptors: List<FileDescriptor>): FileDescriptor? =
        fileDescriptors.maxByOrNull { it.modifiedTime.value }
}

/** The wallet name in a backup file name ("wallet-<name>.backup"), or "" when it is none. */
fun extractWalletName(fileName: String): String = fileName.extractWalletName()
