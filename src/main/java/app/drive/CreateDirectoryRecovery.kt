/*
 * Recovers a failed Drive directory creation by first asking the sign-in service for additional
 * authorization and logging the outcome. Only when permission is granted does it call the
 * repository's createFile again with the same metadata. Each failure (the request, a refusal, or
 * the retry) becomes a CloudBackupError with the generic Drive error type, passed to bind as a
 * Left.
 */
package app.drive

import android.content.Intent
import app.effect.EitherBindScope
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.lanbetor.domain.common.error.AppError

/**
 * Requests additional Google Drive authorization with [intent] and, once it is granted,
 * retries creating the directory described by [folderMetadata].
 */
suspend fun EitherBindScope<AppError.CloudBackupError>.createDirectoryRecovery(
    bridge: CloudBackupRepository,
    intent: Intent,
    driveService: Drive,
    folderMetadata: File
): Any? {
    val errorType = AppError.CloudBackupError.CloudBackupErrorType.GenericGoogleDriveError
    // A Left from the request is replaced by a fixed message, so its original error is dropped. A
    // Right yields whether permission was granted.
    val success: Boolean = bind(
        when (val result = bridge.googleSignInService.requestAdditionalAuthorization(intent)) {
            is Either.Left ->
                Either.Left(
                    AppError.CloudBackupError("Recovering with additional request was not successful", errorType))
            is Either.Right -> Either.Right(result.value)
        }
    )
    bridge.logger.info(LogFormatter.format(LogTag.CloudBackupGoogleDriveTag,"Additional authorization success: $success"))

    // A request that completes but returns false still counts as a failure and is recorded as an
    // error event.
    if (!success) {
        bridge.logErrorEvent("createDirectory", "GenericGoogleDriveError")
        return bind(Either.Left(AppError.CloudBackupError("Recovering creating directory with additional request was not successful", errorType)))
    }

    return bind(try {
        val file = bridge.createFile(driveService, folderMetadata)
        bridge.logSuccessEvent("createDirectory")
        Either.Right(file)
    } catch (e: Exception) {
        CloudBackupRepository.logError(bridge, "createDirectory", e)
        // The message combines the exception message (empty when null) with the full stack trace.
        Either.Left(AppError.CloudBackupError("There was an error while creating directory after recovery:\n ${e.message ?: ""} \n ${e.stackTraceToString()}", errorType))
    })
}
