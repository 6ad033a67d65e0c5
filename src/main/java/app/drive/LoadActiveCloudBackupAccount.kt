/*
 * Builds an authenticated Drive client for the user's Google account inside an EitherEffect scope.
 * It always requests the Drive app-data scope and adds the full Drive scope when useAppDataFolder
 * is false. An OAuth2 credential is made with the same scope list, and the fetched account is set
 * on it. That credential is passed to the Drive builder, and both creation steps go through
 * repository.withRetry. Account failures and thrown exceptions become CloudBackupError with
 * GenericGoogleDriveError, and the client build is logged whether it succeeds or fails.
 */
package app.drive

import android.accounts.Account
import androidx.biometric.n0_2
import app.effect.EitherEffect
import app.functional.Either
import app.logging2.LogTag
import com.google.android.gms.common.api.Scope
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.AppError.CloudBackupError.GoogleDriveErrorReason as CloudBackupErrorType

class LoadActiveCloudBackupAccount(private val repository: GoogleDriveCloudStorage) {
    /**
     * Returns the built Drive; on any failure bind stops the enclosing effect with a
     * CloudBackupError.
     */
    suspend operator fun EitherEffect<AppError, Drive>.invoke(): Drive {
        repository.logger.log(n0_2.m(LogTag.CloudBackupGoogleDriveTag.tag, "Getting Google Drive instance"))

        // Get Google account, failing with a Google Drive error when it cannot be fetched
        val account: Account = repository.googleAccountRepository.fetchAccount(Scope(DriveScopes.DRIVE_APPDATA), *if (repository.useAppDataFolder) emptyArray() else arrayOf(Scope(DriveScopes.DRIVE)))
            .mapLeft {
                // Only the account error's message is kept; its original type is replaced by the
                // generic Drive reason.
                AppError.CloudBackupError(
                    it.errorMessage,
                    CloudBackupErrorType.GenericGoogleDriveError
                )
            }
            .bind()

        // Setup scopes for drive
        val scopes =
            if (repository.useAppDataFolder) {
                // This scope choice mirrors the scopes requested from fetchAccount above, so the
                // credential asks for what the account was fetched with.
                listOf(DriveScopes.DRIVE_APPDATA)
            } else {
                listOf(DriveScopes.DRIVE_APPDATA, DriveScopes.DRIVE)
            }

        // Create drive instance
        return Either.catch {
                // Either.catch turns an exception thrown by either retried block into a Left; the
                // account is set on the credential before it reaches the builder.
                repository.withRetry { GoogleAccountCredential.usingOAuth2(repository.context, scopes) }
                    .apply { selectedAccount = account }
                    .let { credential ->
                        repository.withRetry {
                            Drive.Builder(AndroidHttp.newCompatibleTransport(), JacksonFactory.getDefaultInstance(), credential)
                                .build()
                        }
                    }
            }.onLeft { error ->
                repository.logError("getDriveInstance", error)
            }.onRight {
                repository.logSuccessEvent("getDriveInstance")
            }.mapLeft {
                // A null exception message becomes an empty string, so the text then ends with the
                // colon and space.
                AppError.CloudBackupError("There was an error while creating drive service: ${it.message ?: ""}", CloudBackupErrorType.GenericGoogleDriveError)
            }.bind()
    }
}
