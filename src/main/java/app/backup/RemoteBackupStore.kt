package app.backup

import app.functional.Either
import cloudbackup.CloudBackupAccount
import com.lanbetor.domain.common.error.AppError

/**
 * The cloud storage the wallet backups are kept in (app/drive's GoogleDriveCloudStorage on a
 * device). Every call reports a failure as a Left instead of throwing. Backups live in the folder
 * [BACKUP_FOLDER]; one wallet's backup is the file named by String.toBackupFileName().
 *
 * The second group of calls are the names the backup use cases call the same operations by.
 */
interface RemoteBackupStore {
    suspend fun switchAccount(): Either<AppError, Unit>

    suspend fun uploadWalletBackup(fileName: String, bytes: ByteArray): Either<AppError, Unit>

    /** Whether a cloud account is signed in and usable for backups. */
    suspend fun getActiveAccount(): Either<AppError, Boolean>

    suspend fun logout(): Either<AppError, Unit>

    /** Overwrites the content of the existing file [fileDescriptor]. */
    suspend fun updateWalletBackup(fileDescriptor: FileDescriptor, bytes: ByteArray): Either<AppError, Unit>

    suspend fun renameFile(fileDescriptor: FileDescriptor, newName: String): Either<AppError, Unit>

    /** The first backup file named [fileName], or null when there is none. */
    suspend fun findBackupFile(fileName: String): Either<AppError, FileDescriptor?>

    suspend fun downloadFileContent(fileDescriptor: FileDescriptor): Either<AppError, ByteArray>

    suspend fun deleteFiles(fileDescriptors: List<FileDescriptor>): Either<AppError, Unit>

    suspend fun listFolderFiles(directory: String): Either<AppError, List<FileDescriptor>>

    suspend fun getActiveAccountInfo(): Either<AppError, CloudBackupAccount>

    suspend fun listFiles(bucket: String): Either<AppError, List<FileDescriptor>> = listFolderFiles(bucket)

    /** Every backup file named [fileName] (duplicates included); named by the folder (as the recovery with a code lists it), every file in it. */
    suspend fun listBackups(fileName: String): Either<AppError, List<FileDescriptor>> =
        listFolderFiles(BACKUP_FOLDER).map { files -> files.filter { it.fileName == fileName || it.directory == fileName } }

    suspend fun getBackups(fileName: String): Either<AppError, List<FileDescriptor>> = listBackups(fileName)

    suspend fun saveBackup(fileName: String, bytes: ByteArray): Either<AppError, Unit> =
        uploadWalletBackup(fileName, bytes)

    suspend fun upload(fileDescriptor: FileDescriptor, bytes: ByteArray): Either<AppError, Unit> =
        updateWalletBackup(fileDescriptor, bytes)

    suspend fun renameBackup(oldName: FileDescriptor, newName: String): Either<AppError, Unit> =
        renameFile(oldName, newName)

    suspend fun download(file: FileDescriptor): Either<AppError, ByteArray> = downloadFileContent(file)

    suspend fun downloadBackup(file: FileDescriptor): Either<AppError, ByteArray> = downloadFileContent(file)

    suspend fun deleteBackups(files: List<FileDescriptor>): Either<AppError, Unit> = deleteFiles(files)

    suspend fun hasActiveBackupAccount(): Either<AppError, Boolean> = getActiveAccount()

    /** Removes this device's link to the cloud account the backups are kept in (signs out of it). */
    suspend fun delete(): Either<AppError, Unit> = logout()

    /** The signed-in cloud account, or CloudBackupAccount.None. */
    suspend fun fetchStatus(): Either<AppError, CloudBackupAccount> = getActiveAccountInfo()

    companion object {
        /** The folder every wallet backup is uploaded to and listed from. */
        const val BACKUP_FOLDER = "wallets-backup-v1"
    }
}
