/*
 * Defines the recovery contract. A request carries an account and a recovery key, and the result
 * is either success or an error reason. The implementation holds the collaborators that
 * RecoverWalletCoroutine reads through its useCase field and runs that coroutine inside an either
 * block. Failures unwrapped by bind come back as Left, while expected outcomes such as a missing
 * backup come back as Right(Result2.Error).
 */
package app.cloudbackup

import account.Account2
import app.backup.crypto.BackupDecoder
import app.backup.crypto.CloudEncryptor
import app.encoding.Base64Converter
import app.functional.Either
import app.functional.effect.either
import app.logging2.Logger2
import app.remotebackup.RemoteBackupStore
import accounts.ClaimTracker
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface RecoveryUseCase :
    UseCase2.UseCase<RecoveryUseCase.Request, RecoveryUseCase.Result2> {

    data class Request(
        val account: Account2,
        val recoveryKey: String
    )

    sealed interface Result2 {
        object Success : Result2
        data class Error(val reason: ErrorReason) : Result2
    }

    enum class ErrorReason {
        BackupNotFoundForUser,
        ErrorDecodingBackup,
        EncryptedPasswordMissing,
        GettingPasswordBytesFailed,
        GettingPrivateKeyBytesFailed,
    }
}

class RecoveryUseCaseImpl(
    val remoteBackup: RemoteBackupStore,
    val aesEncryptor: CloudEncryptor,
    val signInAndMigrateRecoveredAccount: ClaimTracker,
    val decodeBackup: BackupDecoder,
    val base64Converter: Base64Converter,
    val logger: Logger2
) : RecoveryUseCase {
    /**
     * The block's error type is Any?, so mapLeft casts every Left to AppError; a Left of any other
     * type would throw ClassCastException here.
     */
    override suspend fun execute(request: RecoveryUseCase.Request): Either<AppError, RecoveryUseCase.Result2> =
        either<Any?, RecoveryUseCase.Result2> {
            RecoverWalletCoroutine(this@RecoveryUseCaseImpl, request).run(this)
        }.mapLeft { it as AppError }
}
