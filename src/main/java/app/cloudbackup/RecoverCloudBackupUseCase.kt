/*
 * Restores a user's wallet from its cloud backup and signs in with it. Impl.invoke fetches the
 * backup for the account and Base64-decodes the encrypted private key. It decrypts the key with
 * the request password, wraps it with the backup's metadata into a LocalWallet, and hands that
 * wallet to the sign-in-and-migrate use case. All steps run in one either block, so the first
 * failing bind ends the block with a Left. That Left is logged with error request info and then
 * returned unchanged.
 */
package app.cloudbackup

import account.Account
import app.backup.crypto.CloudEncryptor
import app.effect.either
import app.encoding.Base64Converter
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger
import app.logging2.RequestInfo
import app.signin.SignInAndMigrateRecoveredAccountUseCase
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet
import com.lanbetor.domain.model.crypto.LocalWalletMetadata

interface RecoverCloudBackupUseCase : UseCase.Middleware<RecoverCloudBackupUseCase.Request> {
    /**
     * password is used only as the decryption password for the backup's private key.
     */
    data class Request(
        val account: Account,
        val password: String,
    )

    class Impl(
        val getCloudBackup: GetCloudBackup,
        val base64Converter: Base64Converter,
        val aesEncryptor: CloudEncryptor,
        val signInAndMigrateRecoveredAccount: SignInAndMigrateRecoveredAccountUseCase,
        val logger: Logger,
    ) : RecoverCloudBackupUseCase {
        override suspend operator fun invoke(request: Request): Either<AppError, Unit> {
            val result: Either<AppError, Unit> = either {
                logger.logDebug(
                    LogFormatter.format(LogTag.CloudBackupTag, "Recovering cloud backup for user ${request.account.userId}"),
                )

                val cloudBackup = getCloudBackup.execute(
                    GetCloudBackup.Request(request.account),
                ).bind()
                val encryptedKey = base64Converter.decode(cloudBackup.encryptedPrivateKey)

                logger.logDebug(LogFormatter.format(LogTag.CloudBackupTag, "Decrypting private key and regenerating public key"))
                // Any failure from decrypt ends the block here, so no wallet is built and sign-in
                // is never attempted.
                val decryptedKey = aesEncryptor.decrypt(request.password, encryptedKey).bind()

                val wallet = LocalWallet(
                    decryptedKey,
                    LocalWalletMetadata(
                        cloudBackup.metadata.userID,
                        cloudBackup.metadata.createdAt,
                        cloudBackup.metadata.version,
                    ),
                )

                logger.logDebug(
                    LogFormatter.format(LogTag.CloudBackupTag, "Wallet is successfully recovered from cloud backup, using it to sign in"),
                )

                // Sign-in is reached only after fetch and decryption both succeeded; it also
                // receives shouldRunCloudBackup set to true.
                signInAndMigrateRecoveredAccount(
                    SignInAndMigrateRecoveredAccountUseCase.SignInInput(
                        wallet = wallet,
                        shouldRunCloudBackup = true,
                    ),
                ).bind()

                logger.logDebug(
                    LogFormatter.format(LogTag.CloudBackupTag, "Recovered wallet is successfully used to sign in"),
                    *RequestInfo.success("cloud-backup", "recoverCloudBackup").toTypedArray(),
                )
            }
            // Success is logged inside the block and failure only here, so each call writes one of
            // the two outcome entries, never both.
            if (result is Either.Left) {
                logger.logDebug(
                    LogFormatter.format(LogTag.CloudBackupTag, "cloud-backup:recoverCloudBackup:error"),
                    *RequestInfo.cloudBackupError(result.value, "recoverCloudBackup").toTypedArray(),
                )
            }
            return result
        }
    }
}
