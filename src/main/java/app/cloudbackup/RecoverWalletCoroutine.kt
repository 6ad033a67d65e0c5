/*
 * Restores a user's wallet from cloud storage. It lists the backups and picks the one whose
 * extracted wallet name equals the account's user id, then downloads and decodes it. The recovery
 * key decrypts the password, and the password decrypts the private key. The rebuilt wallet goes to
 * sign-in, and the backup is deleted only after sign-in succeeds. Store, decryption and sign-in
 * results are unwrapped through the shared effect scope, so a failure there ends run with that
 * error. A missing backup, undecodable content or a missing password returns a Result2.Error value
 * instead.
 */
package app.cloudbackup

import app.backup.extractWalletName
import app.backuplist.BackupListUtils
import app.functional.effect.EffectScope
import app.logging2.LogTag
import app.logging2.LogFormatter.format as withTag
import accounts.ClaimTracker
import com.lanbetor.domain.model.crypto.LocalWallet
import com.lanbetor.domain.model.crypto.LocalWalletMetadata

internal class RecoverWalletCoroutine(
    private val useCase: RecoveryUseCaseImpl,
    private val request: RecoveryUseCase.Request
) {

    suspend fun run(
        scope: EffectScope<Any?>
    ): RecoveryUseCase.Result2 {
        useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Recovering password for user ${request.account.userId}"))

        // Backups are listed under a fixed name rather than one derived from the account, and the
        // user's file is found afterwards by matching names.
        val listBackupsResponse = useCase.remoteBackup.listBackups("wallets-backup-v1")

        val fileDescriptors = BackupListUtils.toFileDescriptors(scope.bind(listBackupsResponse))

        useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "There is ${fileDescriptors.size} backups in cloud storage"))

        // find keeps only the first match in list order, so if several files map to the same user
        // id, the others are ignored.
        val userBackup = fileDescriptors.find {
            extractWalletName(it.fileName) == request.account.userId
        }

        if(userBackup == null) {
            useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Cloud backup for a given user is not found"))

            return RecoveryUseCase.Result2.Error(RecoveryUseCase.ErrorReason.BackupNotFoundForUser)
        }

        useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Downloading content of the cloud backup"))

        val fileContent = scope.bind(useCase.remoteBackup.downloadBackup(userBackup))

        // Kotlin's String(ByteArray) decodes the bytes as UTF-8, and the null check below treats a
        // null from decode as content that could not be parsed.
        val cloudBackup = useCase.decodeBackup.decode(
            String(fileContent)
        )

        if(cloudBackup == null) {
            useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Cloud backup could not be decoded"))

            return RecoveryUseCase.Result2.Error(RecoveryUseCase.ErrorReason.ErrorDecodingBackup)
        }

        // Both null and empty count as missing, and this is checked before the Base64 decode so
        // that decode never sees an absent value.
        if(cloudBackup.encryptedPassword.isNullOrEmpty()) {
            useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Encrypted password is not found in the cloud backup"))

            return RecoveryUseCase.Result2.Error(RecoveryUseCase.ErrorReason.EncryptedPasswordMissing)
        }

        val encryptedPassword = useCase.base64Converter.decode(cloudBackup.encryptedPassword)

        useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Decrypting password using recovery key"))

        // Decryption has two levels: the recovery key opens the password, and the password opens
        // the private key on the next step, so a wrong recovery key stops run here through bind.
        val password = scope.bind(useCase.aesEncryptor.decrypt(request.recoveryKey, encryptedPassword))

        val encryptedPrivateKey = useCase.base64Converter.decode(cloudBackup.encryptedPrivateKey)

        useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Decrypting private key and regenerating public key using recovered password"))

        val privateKey = scope.bind(useCase.aesEncryptor.decrypt(password, encryptedPrivateKey))

        // The metadata is copied from the downloaded backup, not from the request's account.
        val wallet = LocalWallet(
            privateKey = privateKey,
            metadata = LocalWalletMetadata(
                userID = cloudBackup.metadata.userID,
                createdAt = cloudBackup.metadata.createdAt,
                version = cloudBackup.metadata.version
            )
        )

        useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Wallet is successfully recovered from cloud backup, using it to sign in"))

        val signedInResult = useCase.signInAndMigrateRecoveredAccount(
            ClaimTracker.SignInInput(
                wallet = wallet,
                fromRecovery = true
            )
        )

        // The sign-in value itself is discarded; bind only ends run early if sign-in failed.
        scope.bind(signedInResult)

        useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Recovered wallet is successfully used to sign in, deleting old cloud backup"))

        // Deletion comes last, so a failed sign-in leaves the backup in the cloud. If deletion
        // fails, run ends with that error even though sign-in has already happened.
        scope.bind(useCase.remoteBackup.deleteBackups(listOf(userBackup)))

        useCase.logger.logDebug(withTag(LogTag.CloudBackupTag, "Password is successfully recovered, and user signed in"))

        return RecoveryUseCase.Result2.Success
    }
}
