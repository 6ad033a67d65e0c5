/*
 * Recovers a failed Drive file deletion by requesting additional authorization through the sign-in
 * service and logging whether it was granted. When it was granted, it repeats the delete call for
 * the same file ID. A request error, a refusal, or an exception from the retried delete is each
 * wrapped as a CloudBackupError of the generic Drive type and handed to bind.
 */
package app.drive

import android.content.Intent
import app.effect.EitherBindScope
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.google.api.services.drive.Drive
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.withContext

/**
 * Requests additional Google Drive authorization with [intent] and, once it is granted,
 * retries deleting the file with [fileId].
 */
suspend fun EitherBindScope<AppError.CloudBackupError>.deleteFileRecovery(
    bridge: CloudBackupRepository,
    intent: Intent,
    driveService: Drive,
    fileId: String
   ) {
    val errorType = AppError.CloudBackupError.CloudBackupErrorType.GenericGoogleDriveError
    // Any Left from the request becomes the same fixed error, and its original cause is not kept.
    val success: Boolean = bind(
        when (val result = bridge.googleSignInService.requestAdditionalAuthorization(intent)) {
            is Either.Left ->
                Either.Left(
                    AppError.CloudBackupError("Recovering with additional request was not successful", errorType))
            is Either.Right -> Either.Right(result.value)
        }
    )

    bridge.logger.info(LogFormatter.format(LogTag.CloudBackupGoogleDriveTag,"Additional authorization success: $success"))

    // A false result means the user did not grant access, so an error event is logged under
    // "deleteFile".
    if (!success) {
        bridge.logErrorEvent("deleteFile", "GenericGoogleDriveError")
        return bind(Either.Left(AppError.CloudBackupError("Recovering delete with additional request was not successful", errorType)))
    }

    bind(try {
        // The blocking execute call runs on the repository's IO dispatcher rather than the
        // caller's.
        withContext(bridge.ioDispatcher) {
            driveService.files().delete(fileId).execute()
        }
        bridge.logSuccessEvent("deleteFile")
        Either.Right(Unit)
    } catch (e: Exception) {
        // The error is logged through the repository before the Left is built, and the message
        // carries the exception's text and stack trace.
        CloudBackupRepository.logError(bridge, "deleteFile", e)
        Either.Left(AppError.CloudBackupError("There was an error while deleting file from the cloud after recovery:\n ${e.message ?: ""} \n ${e.stackTraceToString()}", errorType))
    })
}
