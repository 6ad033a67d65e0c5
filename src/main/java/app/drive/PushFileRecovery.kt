/*
 * Recovers a failed backup upload by first asking the sign-in service for additional authorization
 * and logging the outcome. When authorization is granted, it creates the file on Drive again from
 * the same metadata and content. Every failure path (request error, refusal, or exception during
 * the upload) yields a CloudBackupError with the generic Drive error type, given to bind. Success
 * and error events are recorded under "pushFileToCloud".
 */
package app.drive

import android.content.Intent
import app.effect.EitherBindScope
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.withContext

/**
 * Requests additional Google Drive authorization with [intent] and, once it is granted,
 * retries uploading the backup file.
 */
suspend fun EitherBindScope<AppError.CloudBackupError>.pushFileRecovery(
    bridge: CloudBackupRepository,
    intent: Intent,
    driveService: Drive,
    fileMetadata: File,
    fileContent: FileContent
) {
    val errorType = AppError.CloudBackupError.CloudBackupErrorType.GenericGoogleDriveError
    // A Left from the request is mapped to a fixed recovery message, and its own error is
    // discarded. A Right carries the grant flag.
    val success: Boolean = bind(
        when (val result = bridge.googleSignInService.requestAdditionalAuthorization(intent)) {
            is Either.Left ->
                Either.Left(AppError.CloudBackupError("Recovering with additional request was not successful", errorType))
            is Either.Right -> Either.Right(result.value)
        }
    )
    bridge.logger.info(LogFormatter.format(LogTag.CloudBackupGoogleDriveTag,"Additional authorization success: $success"))

    // Authorization that completes but is refused is logged as an error event before the failure
    // is returned.
    if (!success) {
        bridge.logErrorEvent("pushFileToCloud", "GenericGoogleDriveError")
        return bind(Either.Left(AppError.CloudBackupError("Recovering create with additional request was not successful", errorType)))
    }

    bind(try {
        // The create call blocks, so it runs on the repository's IO dispatcher. Its returned file
        // is not used.
        withContext(bridge.ioDispatcher) {
            driveService.files()
                .create(fileMetadata, fileContent)
                .execute()
        }
        bridge.logSuccessEvent("pushFileToCloud")
        Either.Right(Unit)
    } catch (e: Exception) {
        // The message keeps the exception text (empty when null) and its stack trace.
        CloudBackupRepository.logError(bridge, "pushFileToCloud", e)
        Either.Left(AppError.CloudBackupError("There was an error while pushing backup to the cloud after recovery:\n ${e.message ?: ""} \n ${e.stackTraceToString()}", errorType))
    })
}
