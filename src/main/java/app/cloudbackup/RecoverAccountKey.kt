/*
 * Checks whether a password opens the account's private key in its cloud backup. It first fetches
 * the backup through GetCloudBackup, then Base64-decodes the stored encrypted key and tries to
 * decrypt it with the given password. The decrypted key is not kept. The call's result depends
 * only on whether decrypt succeeds.
 */
package app.cloudbackup

import account.Account2
import app.backup.crypto.CloudEncryptor
import app.logging2.LogFormatter
import com.lanbetor.domain.common.error.AppError
import app.encoding.Base64Converter
import app.flow.FlowBuilder
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.usecase.UseCase2

interface RecoverAccountKey : UseCase2.UseCase<RecoverAccountKey.Request, Boolean> {
    data class Request(val account: Account2, val password: String)

    class RecoverAccountKeyImpl(
        private val getCloudBackup: GetCloudBackup,
        private val base64Converter: Base64Converter,
        private val aesEncryptor: CloudEncryptor,
        private val logger: Logger2
    ) : RecoverAccountKey {
        override suspend fun execute(request: Request): Either<AppError, Boolean> =
            FlowBuilder.build {
                // Errors from fetching the backup, such as a missing or undecodable file, leave as
                // a Left error through bind. A wrong password, by contrast, yields Right(false).
                val cloudBackup = getCloudBackup.execute(
                    GetCloudBackup.Request(request.account)
                ).bind()

                // The encrypted key is stored as Base64 text inside the backup, so it must be
                // decoded to raw form before it can be decrypted.
                val encryptedPrivateKey = base64Converter.decode(cloudBackup.encryptedPrivateKey)
                logger.logDebug(
                    LogFormatter.format(
                        LogTag.CloudBackupTag,
                        "Decrypting private key and regenerating public key"
                    )
                )
                // Only whether the password decrypts the key matters; a failure is reported as false
                when (aesEncryptor.decrypt(request.password, encryptedPrivateKey)) {
                    is Either.Right -> Either.Right(true)
                    is Either.Left -> Either.Right(false)
                }.bind()
            }.collect()
    }
}
