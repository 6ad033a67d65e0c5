/*
 * Decrypts an encrypted recovery key by passing it, together with an OTP, to the repository's
 * decryptRecoveryKey. It writes a debug log line first and returns the repository's Either
 * unchanged, so any repository error reaches the caller as it is.
 */
package app.cloudbackup

import androidx.biometric.n0_2
import app.backup.crypto.RecoveryKeyRepository
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger
import usecase.ResultUseCase
import com.lanbetor.domain.common.error.AppError

interface RecoveryKeyDecryptor :
    ResultUseCase.WithInput<RecoveryKeyDecryptor.Request, String> {
    /**
     * Both fields are passed to the repository as given, and nothing here checks them for empty
     * values.
     */
    data class Request(
        val otp: String,
        val encryptedRecoveryKey: String,
    )

    class RecoveryKeyDecryptorImpl(
        private val recoveryKeyService: RecoveryKeyRepository,
        private val logger: Logger
    ) : RecoveryKeyDecryptor {
        override suspend fun invoke(
            request: Request
        ): Either<AppError, String> {
            logger.logDebug(
                n0_2.m(LogTag.CloudBackupTag, "Requesting recovery key decryption from backend")
            )
            return recoveryKeyService.decryptRecoveryKey(
                request.otp,
                request.encryptedRecoveryKey
            )
        }
    }
}
