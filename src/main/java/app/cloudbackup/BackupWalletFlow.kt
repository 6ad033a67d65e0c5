/*
 * Backs up the logged-in user's active wallet to the cloud in a single invoke, calling the owner's
 * logger, stores, converters and actions in a fixed order. It checks the password pair, fetches
 * and checks the local wallet, encrypts its key with the password, and stores it as a CloudBackup
 * named after the user id. It then sets up a recovery key. Step results are unwrapped by the
 * collector's emit. The flow dispatches Marker at the end, or Signal when password validation
 * fails.
 */
package app.cloudbackup

import app.backup.toBackupFileName
import app.flow.FlowCollector
import app.functional.Either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.cloudbackup.BackupPasswordAction.Request as BackupPasswordRequest
import app.cloudbackup.BackupPasswordAction.BackupPasswordResult
import app.wallet.validateActiveWallet
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.cloudBackup.CloudBackup
import com.lanbetor.domain.model.cloudBackup.CloudBackupMetadata
import com.lanbetor.domain.model.common.Epoch

class BackupWalletFlow(
    private val owner: CloudBackupUseCase.CloudBackupUseCaseImpl,
    private val request: CloudBackupUseCase.BackupPasswordRequest
) {
    suspend operator fun invoke(
        collector: FlowCollector<AppError>
    ) {
        owner.logger.logDebug(
            LogFormatter.format(LogTag.CloudBackupTag, "Backing up wallet to cloud")
        )
        // Both the password and its repeat go to validation, and only Success lets the backup
        // continue.
        val passwordResult = collector.emit(
            owner.validatePassword(
                BackupPasswordRequest(request.password, request.repeatedPassword)
            )
        )
        // Failure is the one outcome reported to the owner, by dispatching Signal, and the flow
        // stops without dispatching Marker.
        if (passwordResult == BackupPasswordResult.Failure) {
            owner.logger.logDebug(
                LogFormatter.format(
                    LogTag.CloudBackupTag,
                    "Password validation has failed with status: $passwordResult"
                )
            )
            owner.dispatch(CloudBackupUseCase.Signal)
            return
        }
        // Any other result that is not Success ends the flow silently, with no dispatch at all.
        if (passwordResult != BackupPasswordResult.Success) {
            return
        }
        owner.logger.logDebug(
            LogFormatter.format(LogTag.CloudBackupTag, "Password is valid, getting user and validating active wallet")
        )
        val userId = collector.emit(owner.myIdQuery())
        val localWallet = collector.emit(
            validateActiveWallet(collector.emit(owner.walletStore.getLocalWallet()))
        )
        owner.logger.logDebug(
            LogFormatter.format(
                LogTag.CloudBackupTag,
                "Active wallet is successfully validated, encrypting private key with user password"
            )
        )
        val encryptedKey = collector.emit(owner.encryptWallet(localWallet, request.password))
        // The encrypted key is stored base64-encoded as the backup's first field, and the two
        // fields after it stay null.
        val encodedKey = owner.base64Converter.encode(encryptedKey)
        // Keep the wallet's creation time, or use the current time when it has none
        val epoch = Epoch(
            localWallet.metadata.createdAt?.value ?: owner.dateTimeProvider.now()
        )
        val backup = CloudBackup(
            encodedKey,
            null,
            null,
            CloudBackupMetadata(
                userId,
                epoch,
                localWallet.metadata.encryptVersion
            )
        )
        // The wallet file is written first, and the same backup object is then passed to
        // setUpRecoveryKey.
        collector.emit(owner.backupWallet(toBackupFileName(userId), backup))
        owner.logger.logDebug(
            LogFormatter.format(LogTag.CloudBackupTag, "Active wallet is successfully backed up, setting up recovery key")
        )
        // A recovery key failure is only logged: the stored backup stays in place and Marker is
        // still dispatched.
        when (val result = owner.setUpRecoveryKey(userId, backup, request.password)) {
            is Either.Right -> {
                owner.logger.logDebug(
                    LogFormatter.format(LogTag.CloudBackupTag, "Recovery key is successfully set up")
                )
            }
            is Either.Left -> {
                val appError = result.value
                // Only an EncryptionError adds its reason to the log message.
                val message = if (appError is AppError.EncryptionError) {
                    "There was a problem while backing up recovery data: ${appError.reason}"
                } else {
                    "There was a problem while backing up recovery data"
                }
                owner.logger.logVerbose(
                    LogFormatter.format(LogTag.CloudBackupTag, message)
                )
            }
        }
        owner.dispatch(CloudBackupUseCase.Marker)
    }
}
