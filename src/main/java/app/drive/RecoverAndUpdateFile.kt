/*
 * Finishes a Google Drive file update after the user answered an extra authorization request. It
 * reads the authorization outcome from the returned Intent, and only if that outcome is true does
 * it rerun the update with the same file id, metadata and content. Every failure path becomes a
 * CloudBackupError carrying the generic Google Drive reason and is passed to the EitherScope
 * through bind.
 */
package app.drive

import android.content.Intent
import app.effect.EitherScope
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.withContext

class RecoverAndUpdateFile(
    private val source: CloudBackupRepository,
    private val intent: Intent,
    private val drive: Drive,
    private val fileId: String,
    private val file: File,
    private val content: FileContent
) {
    suspend operator fun invoke(scope: EitherScope<AppError.CloudBackupError>) {
        val errorType = AppError.CloudBackupError.Reason.GenericGoogleDriveError

        // Result of the additional authorization the user was asked for
        val authorizationResult = when (val result = source.authorizationHandler.handleAuthorizationResult(intent)) {
            is Either.Right -> Either.Right(result.value)
            is Either.Left -> Either.Left(
                AppError.CloudBackupError("Recovering with additional request was not successful", errorType)
            )
        }
        // A Left from the handler is replaced by a generic recovery message before binding, so the
        // handler's own error is not passed on.
        val authorized = scope.bind(authorizationResult)
        source.logger.logInfo(LogFormatter.format(
            LogTag.CloudBackupGoogleDriveTag.tag,
            "Additional authorization success: $authorized"
        ))

        val updateResult: Either<AppError.CloudBackupError, Unit>
        // A result that was handled but came back false is reported as a failed update and not
        // retried.
        if (!authorized) {
            source.reportFailure("update", "GenericGoogleDriveError")
            updateResult = Either.Left(
                AppError.CloudBackupError("Recovering update with additional request was not successful", errorType)
            )
        } else {
            updateResult = try {
                withContext(source.dispatcher) {
                    // The blocking execute call runs on the repository's dispatcher, and its
                    // returned file is discarded.
                    drive.files().update(fileId, file, content).execute()
                }
                val success = Either.Right(Unit)
                // Success is reported only after execute returns without throwing, just before the
                // Right is returned.
                source.reportSuccess("update")
                success
            } catch (e: Exception) {
                // Any exception from the update is reported, then kept in the error text with its
                // message and full stack trace.
                source.reportException("update", e)
                Either.Left(
                    AppError.CloudBackupError(
                        "There was an error while updating file in the cloud after recovery:\n ${e.message ?: ""} \n ${e.stackTraceToString()}",
                        errorType
                    )
                )
            }
        }
        scope.bind(updateResult)
    }
}
