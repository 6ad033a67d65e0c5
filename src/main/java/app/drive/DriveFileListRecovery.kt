/*
 * Retries listing the files in a Drive folder that match a query, after asking the sign-in service
 * for more authorization with the stored intent. Listing runs only when that request succeeds and
 * reports true. Failures are logged and become generic Drive CloudBackupErrors passed through the
 * caller's bind scope. Unlike the download recovery, a successful listing logs no success event.
 */
package app.drive

import android.content.Intent
import app.effect.EitherBindScope
import app.failure.throwableToEither
import app.functional.Either
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.FileList
import com.lanbetor.domain.common.error.AppError

class DriveFileListRecovery(
    private val repository: CloudBackupRepository,
    private val intent: Intent,
    private val drive: Drive,
    private val folderId: String,
    private val query: String,
) {
    suspend operator fun invoke(scope: EitherBindScope<AppError, FileList>): FileList {
        val errorType = AppError.CloudBackupError.CloudBackupErrorType.GenericGoogleDriveError
        val token = repository.googleSignInService.requestAdditionalAuthorization(intent)
        // A failed authorization request is turned into a CloudBackupError that includes the
        // request error's message. A successful request gives the granted flag.
        val authorized: Boolean = scope.bind(
            token.fold(
                { error ->
                    Either.Left(
                        AppError.CloudBackupError(
                            "Recovering list with additional request was not successful: ${error.message}",
                            errorType
                        )
                    )
                },
                { value ->
                    Either.Right(value)
                }
            )
        )
        // A completed request that reports false logs an error event under the getFilesForQuery
        // name and fails without a cause message.
        if (!authorized) {
            repository.logErrorEvent("getFilesForQuery", "GenericGoogleDriveError")
            return scope.bind(
                Either.Left(
                    AppError.CloudBackupError(
                        "Recovering list with additional request was not successful",
                        errorType
                    )
                )
            )
        }
        // Any Throwable from listFiles is caught here and handed to throwableToEither instead of
        // leaving the method.
        val filesE: Either<Throwable, FileList> = try {
            Either.Right(repository.listFiles(drive, folderId, query))
        } catch (e: Throwable) {
            throwableToEither(e, e)
        }
        val result: Either<AppError, FileList> = filesE.fold(
            { e ->
                repository.logError("getFilesForQuery", e)
                // The message appends the throwable's message, or nothing when it is null, then a
                // newline and its stack trace.
                Either.Left(
                    AppError.CloudBackupError(
                        "There was an error while fetching file list from the cloud after recovery: ${e.message ?: ""}\n${e.stackTraceToString()}",
                        errorType
                    )
                )
            },
            { value ->
                Either.Right(value)
            }
        )
        return scope.bind(result)
    }
}
