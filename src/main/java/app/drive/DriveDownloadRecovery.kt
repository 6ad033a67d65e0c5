/*
 * Retries a Google Drive file download after asking the sign-in service for more authorization
 * with the stored intent. The download runs only after that request succeeds and reports true.
 * Each outcome is logged through the repository, and every failure becomes a generic Drive
 * CloudBackupError that is passed through the caller's bind scope.
 */
package app.drive

import android.content.Intent
import app.effect.EitherBindScope
import app.failure.throwableToEither
import app.functional.Either
import com.google.api.services.drive.Drive
import com.lanbetor.domain.common.error.AppError

class DriveDownloadRecovery(
    private val repository: CloudBackupRepository,
    private val intent: Intent,
    private val drive: Drive,
    private val fileId: String,
) {
    suspend operator fun invoke(scope: EitherBindScope<AppError, ByteArray>): ByteArray {
        val errorType = AppError.CloudBackupError.CloudBackupErrorType.GenericGoogleDriveError
        // The Right side of this result holds whether authorization was granted. The Left side
        // carries an error whose message goes into the failure text.
        val token = repository.googleSignInService.requestAdditionalAuthorization(intent)
        val authorized: Boolean = scope.bind(
            token.fold({ error ->
                Either.Left(
                    AppError.CloudBackupError(
                        "Recovering download with additional request was not successful: ${error.message}",
                        errorType
                    )
                )
            }, { value ->
                Either.Right(value)
            }))
        // A request that completes but reports false counts as its own failure. It logs an error
        // event and gives a message with no underlying cause.
        if (!authorized) {
            repository.logErrorEvent("downloadFile", "GenericGoogleDriveError")
            return scope.bind(
                Either.Left(
                    AppError.CloudBackupError(
                        "Recovering file download with additional request was not successful",
                        errorType
                    )
                )
            )
        }
        // Any Throwable from the download is caught here and handed to throwableToEither instead
        // of leaving the method.
        val bytesE: Either<Throwable, ByteArray> = try {
            Either.Right(repository.downloadFileBytes(drive, fileId))
        } catch (e: Throwable) {
            throwableToEither(e, e)
        }
        val result: Either<AppError, ByteArray> = bytesE.fold(
            { e ->
                repository.logError("downloadFile", e)
                // The message appends the throwable's message, or nothing when it is null, then a
                // newline and the full stack trace.
                Either.Left(
                    AppError.CloudBackupError(
                        "There was an error while downloading file from the cloud after recovery: ${e.message ?: ""}\n${e.stackTraceToString()}",
                        errorType
                    )
                )
            },
            { bytes ->
                repository.logSuccessEvent("downloadFile")
                Either.Right(bytes)
            }
        )
        return scope.bind(result)
    }
}
