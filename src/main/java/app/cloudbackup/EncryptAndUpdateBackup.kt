/*
 * Builds encrypted recovery material for a cloud backup and stores it. Inside the caller's effect
 * scope, it generates a random key and Base64-encodes it. It then encrypts the password with that
 * key through BackupOtpRequestSuspend and gets an encrypted form of the key itself through
 * FetchOtpSuspend. Both results are copied into the backup, which is saved under a name derived
 * from publicKeyBytes. Each step binds, so the first AppError stops the chain before anything is
 * written.
 */
package app.cloudbackup

import app.cloudbackup.CloudBackupUseCase.CloudBackupUseCaseImpl

import app.backup.toBackupFileName
import app.effect.EffectScope
import app.effect.either
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.cloudBackup.CloudBackup

class EncryptAndUpdateBackup(
    private val useCase: CloudBackupUseCaseImpl,
    private val password: String,
    private val backup: CloudBackup,
    private val publicKeyBytes: String,
) : suspend (EffectScope<AppError>) -> Unit {
    override suspend operator fun invoke(scope: EffectScope<AppError>) {
        with(scope) {
            useCase.logger.logDebug(LogFormatter.format(LogTag.CloudBackupTag, "Generating recovery key"))

            val recoveryKey = useCase.aesEncryptor.generateRandomKey().bind()
            val encodedRecoveryKey = useCase.base64Converter.encode(recoveryKey)

            useCase.logger.logDebug(
                LogFormatter.format(
                    LogTag.CloudBackupTag,
                    "Encrypting password using recovery key, and encrypting recovery key via backend",
                ),
            )
            // Both helpers below receive the Base64-encoded key, not the raw key bytes.
            val encryptedPassword = either(
                BackupOtpRequestSuspend(
                    useCase,
                    password,
                    encodedRecoveryKey,
                ),
            ).bind()
            val encryptedRecoveryKey = either(
                FetchOtpSuspend(
                    useCase,
                    encodedRecoveryKey,
                ),
            ).bind()

            // Only the encrypted password is Base64-encoded here; the encrypted recovery key is
            // stored exactly as FetchOtpSuspend returned it.
            val updatedBackup = backup.copy(
                encryptedPassword = useCase.base64Converter.encode(encryptedPassword),
                encryptedRecoveryKey = encryptedRecoveryKey,
            )

            useCase.logger.logDebug(
                LogFormatter.format(LogTag.CloudBackupTag, "Updating cloud backup with encrypted password and encrypted recovery key"),
            )

            val backupName = publicKeyBytes.toBackupFileName()
            useCase.backupWallet(backupName, updatedBackup).bind()
        }
    }
}
