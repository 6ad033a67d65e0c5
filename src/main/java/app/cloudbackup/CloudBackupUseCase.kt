package app.cloudbackup

import app.backup.crypto.CloudEncryptor
import app.backup.crypto.RecoveryKeyRepository
import app.backup.remote.RemoteBackupStore
import app.cache.Cache2
import app.encoding.Base64Converter
import app.flow.FlowEmitter
import app.flow.FlowErrorHandler
import app.flow.flow
import app.functional.Either
import app.identity.query.GetLoggedInUsername
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.logging2.RequestInfo
import app.time.DateTimeProvider
import app.usecase.Dispatcher
import app.usecase.UseCase
import app.wallet.WalletStore
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.cloudBackup.CloudBackup

interface CloudBackupUseCase : UseCase.Middleware<CloudBackupUseCase.BackupPasswordRequest> {
    data class BackupPasswordRequest(
        val password: String,
        val repeatedPassword: String
    ) {
        /**
         * Both passwords are masked so that logging the request never prints them.
         */
        override fun toString(): String =
            "Request(password=***, repeatedPassword=***)"
    }

    class CloudBackupUseCaseImpl(
        private val validatePassword: BackupPasswordAction,

        private val myIdQuery: GetLoggedInUsername,

        private val remoteBackup: RemoteBackupStore,

        private val walletStore: WalletStore,
        private val aesEncryptor: CloudEncryptor,

        private val dateTimeProvider: DateTimeProvider,

        private val dispatch: Dispatcher,

        private val base64Converter: Base64Converter,
        private val recoveryKeyService: RecoveryKeyRepository,

        private val invalidatesCache: Cache2.CacheHolder,

        private val logger: Logger2,
    ) : CloudBackupUseCase {

        /**
         * Saves the backup, then stores the encrypted password and the recovery key, then updates
         * the backup version with automatic cloud storage enabled.
         */
        private suspend fun backupPasswordAndRecovery(
            userId: String,
            backup: CloudBackup,
            password: String
        ): Either<AppError, Unit> {

            val flow = flow {
                // Each step emits its error result instead of throwing; the value returned comes
                // from collecting with FlowEmitter and FlowErrorHandler.
                when (val result = saveBackupCoroutine(userId, backup)) {
                    is Either.Error -> emit(result)
                    is Either.Value -> Unit
                }

                when (val encryptionResult = encryptPassword(password, userId)) {
                    is Either.Error -> emit(encryptionResult)
                    is Either.Value -> Unit
                }

                when (val result = encryptRecoveryKey(userId)) {
                    is Either.Error -> emit(result)
                    is Either.Value -> Unit
                }

                // Only the copy sent for the version update has automatic storage enabled; the
                // backup saved in the first step keeps its original flag.
                val backupToSend = backup.copy(
                    automaticCloudStorageBackupEnabled = true
                )

                when (val result = updateBackupVersion(backupToSend.asModel())) {
                    is Either.Error -> emit(result)
                    is Either.Value -> Unit
                }
                // Unit is emitted as the success value once all four steps have run.
                emit(Unit)
            }

            // Success and error are logged under the cloud backup tag, with the method name passed
            // as a log parameter.
            return flow.collect(
                FlowEmitter(),
                FlowErrorHandler()
            ).also { result ->
                if (result is Either.Value) {
                    val parameters = RequestInfo.success("cloud-backup", "backupPasswordAndRecovery")
                    logger.debug(
                        LogFormatter.format(LogTag.CloudBackupTag.tag, "cloud-backup:backupPasswordAndRecovery:success"),
                        *parameters.toTypedArray()
                    )
                }

                if (result is Either.Error) {
                    val parameters = RequestInfo.cloudBackupError(result.value, "backupPasswordAndRecovery")
                    logger.debug(
                        LogFormatter.format(LogTag.CloudBackupTag.tag, "cloud-backup:backupPasswordAndRecovery:error"),
                        *parameters.toTypedArray()
                    )
                }
            }
        }

        /**
         * Saves the backup only: no password or recovery key is encrypted, and the version is not
         * updated.
         */
        private suspend fun backupWallet(
            userId: String,
            backup: CloudBackup
        ): Either<AppError, Unit> {

            val flow = flow {
                when (val result = saveBackupCoroutine(userId, backup)) {
                    is Either.Error -> emit(result)
                    is Either.Value -> Unit
                }

                emit(Unit)
            }

            return flow.collect(
                FlowEmitter(),
                FlowErrorHandler()
            ).also { result ->
                if (result is Either.Value) {
                    val parameters = RequestInfo.success("cloud-backup", "backupWallet")
                    logger.debug(
                        LogFormatter.format(LogTag.CloudBackupTag.tag, "cloud-backup:backupWallet:success"),
                        *parameters.toTypedArray()
                    )
                }

                if (result is Either.Error) {
                    val parameters = RequestInfo.cloudBackupError(result.value, "backupWallet")
                    logger.debug(
                        LogFormatter.format(LogTag.CloudBackupTag.tag, "cloud-backup:backupWallet:error"),
                        *parameters.toTypedArray()
                    )
                }
            }
        }

        // Runs the backup while the backup status and version caches are invalidated
        override suspend operator fun invoke(request: BackupPasswordRequest) =
            invalidatesCache.cache.invalidateAfter(
                listOf("Cache-QueryCloudBackupStatus", "Cache-UpdateCloudBackupVersion")
            ) {
                backupPasswordForm(request)
            }
    }

    object Marker

    object Signal
}
