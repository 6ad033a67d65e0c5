package app.cloudbackup

import app.backup.BackupResult
import app.backup.FileDescriptor
import app.backup.RemoteBackupStore
import app.backup.crypto.BackupDecoder
import app.backup.toBackupFileName
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.cloudBackup.CloudBackup
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/*
 * What BackupSaver.BackupSaverImpl.save calls, in the forms it calls them.
 */

/** The raw (JSON) wallet backup [data] to upload. */
data class BackupContent(val data: String) {
    /** The file the backup goes to: the backup file of the user its metadata names. */
    val fileName: String
        get() = requireNotNull(Json.decodeFromString<CloudBackup>(data).metadata.userID) {
            "The backup names no user"
        }.toBackupFileName()
}

/**
 * Uploads [content] as its user's backup file, and gives the file it now stands in. Backup data
 * that names no user fails as a GenericError.
 */
suspend fun RemoteBackupStore.upload(content: BackupContent): Either<AppError, FileDescriptor> {
    val fileName: Either<AppError, String> = Either.catch { content.fileName }.mapLeft { AppError.GenericError(it) }
    return fileName.flatMap { name ->
        uploadWalletBackup(name, content.data.toByteArray()).flatMap { findBackupFile(name) }.flatMap { file ->
            if (file != null) Either.Right(file)
            else Either.Left(AppError.GenericError(IllegalStateException("Uploaded backup $name is not listed")))
        }
    }
}

/** The backup state after an upload: backed up in [file] when [cloudBackup] decoded, else not. */
@Suppress("FunctionName")
fun UploadedBackup(cloudBackup: CloudBackup?, file: FileDescriptor): BackupSaver.BackupState =
    if (cloudBackup != null) BackupSaver.BackupState.BackedUp(cloudBackup, file)
    else BackupSaver.BackupState.NotBackedUp

/** The backup [input] holds, or null when it does not decode. */
fun BackupDecoder.tryFindDefaultBackup(input: String): CloudBackup? = decode(input)

/** Every backup decoded from [input]: none when it does not decode. */
fun BackupDecoder.executeBackupWithVersionAutoFallback(input: String): List<CloudBackup> =
    listOfNotNull(decode(input))

/** What an error stands for: a GenericError's throwable, else the error itself. */
val AppError.cause: Any get() = (this as? AppError.GenericError)?.throwable ?: this

/** The value, or the error thrown: a Throwable as it is, else an IllegalStateException naming it. */
internal fun <A, B> Either<A, B>.getOrThrow(): B = when (this) {
    is Either.Right -> value
    is Either.Left -> {
        val cause = (value as? AppError)?.cause ?: value
        throw cause as? Throwable ?: IllegalStateException(cause.toString())
    }
}

/** The status query for [userId] (CloudBackupInfoQuery(b) in BackupSaver). */
internal suspend operator fun CloudBackupSkippedUseCase.invoke(userId: String): Either<AppError, BackupResult> =
    execute(CloudBackupSkippedUseCase.CloudBackupSkippedRequest(userId))

/** A count against a status: a verified backup stands for one remote backup, any other for none. */
internal operator fun Int.compareTo(status: BackupResult): Int =
    compareTo(if (status is BackupResult.Verified) 1 else 0)
