/*
 * Defines the OTP-request use case, its input and its result types. The implementation holds the
 * backup store, decoder, recovery key service and logger that RecoverCloudBackupSuspend reads, and
 * execute runs that function inside an effect scope.
 */
package app.cloudbackup

import app.backup.RemoteBackupStore
import app.backup.crypto.BackupDecoder
import app.backup.crypto.RecoveryKeyRepository
import app.effect.effect
import app.logging2.Logger2
import app.usecase.UseCase2
import account.Account2

interface RequestOtpUseCase {
    suspend fun execute(input: Request): OtpResult

    data class Request(
        val account: Account2
    )

    sealed interface OtpResult {
        data class OTPRequested(
            val encryptedRecoveryKey: String,
            val redactedPhoneNumber: String
        ) : OtpResult

        /**
         * Carries one of the four failure reasons below; it is also the fallback for unexpected
         * failures.
         */
        data class OTPNotRequested(val reason: OtpFailureReason) : OtpResult
    }

    enum class OtpFailureReason {
        BackupNotFoundForUser,
        ErrorDecodingBackup,
        EncryptedRecoveryKeyMissing,
        ServerError
    }

    class RequestOtpUseCaseImpl(
        val remoteBackup: RemoteBackupStore,
        val decodeBackup: BackupDecoder,
        val recoveryKeyService: RecoveryKeyRepository,
        val logger: Logger2
    ) : RequestOtpUseCase {

        /**
         * Any Left produced by the effect, such as a failed bind, becomes OTPNotRequested with
         * ServerError, so callers receive a result instead of an error.
         */
        override suspend fun execute(input: Request): OtpResult {
            return (
                effect { RecoverCloudBackupSuspend(this@RequestOtpUseCaseImpl, input) }
            ).toEither().getOrElse { OtpResult.OTPNotRequested(OtpFailureReason.ServerError) }
        }
    }
}
