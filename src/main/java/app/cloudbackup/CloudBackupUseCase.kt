/*
 * Backs up the logged-in user's wallet to cloud storage under a password. invoke wraps
 * backupPasswordForm in an invalidation of the backup status and version caches.
 * backupPasswordForm runs BackupWalletFlow over this instance inside a flow, and toEither folds
 * that flow into one Either. The small helpers (saving, password and wallet encryption, recovery
 * key fetch, version update, recovery key setup) each hand this instance to a top-level routine or
 * class, which reaches the dependencies through its internal fields. saveBackupCoroutine builds
 * its Either with an Any? error type and casts the error to AppError afterwards.
 */
package app.cloudbackup

import app.cloudbackup.password.CloudBackupAction

import app.backup.crypto.CloudEncryptor
import app.backup.crypto.RecoveryKeyRepository
import app.backup.remote.RemoteBackupStore
import app.cache.Cache2
import app.encoding.Base64Converter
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
import app.backup.toBackupFileName
import app.functional.effect.either
import com.lanbetor.domain.model.crypto.LocalWallet
import com.lanbetor.domain.model.crypto.WalletVersion

interface CloudBackupUseCase : UseCase.Middleware<CloudBackupUseCase.BackupPasswordRequest> {
    /**
     * Both passwords are held as plain strings inside this object; only toString hides them.
     */
    data class BackupPasswordRequest(
        val password: String,
        val repeatedPassword: String
    ) {
        /**
         * Masks both values, so printing or logging the request shows neither password.
         */
        override fun toString(): String =
            "Request(password=***, repeatedPassword=***)"
    }

    /**
     * Fields are internal rather than private so the top-level helpers given this instance can use
     * them; only invalidatesCache is private, and invoke alone uses it.
     */
    class CloudBackupUseCaseImpl(
        internal val validatePassword: BackupPasswordAction,

        internal val myIdQuery: GetLoggedInUsername,

        internal val remoteBackup: RemoteBackupStore,

        internal val walletStore: WalletStore,
        internal val aesEncryptor: CloudEncryptor,

        internal val dateTimeProvider: DateTimeProvider,

        internal val dispatch: Dispatcher,

        internal val base64Converter: Base64Converter,
        internal val recoveryKeyService: RecoveryKeyRepository,

        private val invalidatesCache: Cache2.CacheHolder,

        internal val logger: Logger2,
    ) : CloudBackupUseCase {

        /**
         * Runs four steps in a fixed order: save the backup under userId, encrypt the password,
         * fetch the encrypted recovery key, then save a copy raised to WalletVersion.V2. The
         * result is logged before it is returned.
         */
        private suspend fun backupPasswordAndRecovery(
            userId: String,
            backup: CloudBackup,
            password: String
        ): Either<AppError, Unit> {

            val flow = flow {
                // Left results are emitted into the flow; Right values are dropped, since later
                // steps do not use them.
                when (val result = saveBackupCoroutine(userId, backup)) {
                    is Either.Left -> emit(result)
                    is Either.Right -> Unit
                }

                // userId is passed as the recoveryKey argument, and the encrypted bytes are
                // discarded.
                when (val encryptionResult = encryptPassword(password, userId)) {
                    is Either.Left -> emit(encryptionResult)
                    is Either.Right -> Unit
                }

                // Also keyed by userId; the returned encrypted key string is discarded.
                when (val result = encryptRecoveryKey(userId)) {
                    is Either.Left -> emit(result)
                    is Either.Right -> Unit
                }

                // The copy sent for the version update is raised to the current wallet version;
                // the backup saved in the first step keeps its original version.
                val backupToSend = backup.copy(
                    metadata = backup.metadata.copy(version = WalletVersion.V2)
                )

                // updateBackupVersion saves under the file name built from the metadata's userID,
                // not from the userId parameter.
                when (val result = updateBackupVersion(backupToSend)) {
                    is Either.Left -> emit(result)
                    is Either.Right -> Unit
                }
                // Unit is emitted last whatever the earlier steps emitted, so the flow always ends
                // with it; toEither decides how this combines with any earlier Left.
                emit(Unit)
            }

            // Logging happens in also, so the caller receives the same Either that was logged.
            return flow.toEither().also { result ->
                if (result is Either.Right) {
                    val parameters = RequestInfo.success("cloud-backup", "backupPasswordAndRecovery")
                    logger.debug(
                        LogFormatter.format(LogTag.CloudBackupTag.tag, "cloud-backup:backupPasswordAndRecovery:success"),
                        *parameters.toTypedArray()
                    )
                }

                if (result is Either.Left) {
                    // The error value itself goes into the log parameters, so failures are logged
                    // with their AppError.
                    val parameters = RequestInfo.cloudBackupError(result.value, "backupPasswordAndRecovery")
                    logger.debug(
                        LogFormatter.format(LogTag.CloudBackupTag.tag, "cloud-backup:backupPasswordAndRecovery:error"),
                        *parameters.toTypedArray()
                    )
                }
            }
        }

        /**
         * Same pattern with only the save step: the backup is stored under userId with no
         * password, recovery key or version work.
         */
        internal suspend fun backupWallet(
            userId: String,
            backup: CloudBackup
        ): Either<AppError, Unit> {

            val flow = flow {
                when (val result = saveBackupCoroutine(userId, backup)) {
                    is Either.Left -> emit(result)
                    is Either.Right -> Unit
                }

                emit(Unit)
            }

            // Success and failure are both logged at debug level under the backupWallet name.
            return flow.toEither().also { result ->
                if (result is Either.Right) {
                    val parameters = RequestInfo.success("cloud-backup", "backupWallet")
                    logger.debug(
                        LogFormatter.format(LogTag.CloudBackupTag.tag, "cloud-backup:backupWallet:success"),
                        *parameters.toTypedArray()
                    )
                }

                if (result is Either.Left) {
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
                // Every request goes through backupPasswordForm; its Either is the value handed
                // back from invalidateAfter's block.
                backupPasswordForm(request)
            }

        /**
         * Saves [backup] under the backup file name [walletName]; the earlier backups of that name
         * are renamed to .old or deleted only once the save has succeeded (SaveBackupCoroutine).
         */
        internal suspend fun saveBackupCoroutine(walletName: String, backup: CloudBackup): Either<AppError, Unit> =
            either<Any?, Unit> { SaveBackupCoroutine(this@CloudBackupUseCaseImpl, walletName, backup).run(this) }
                .mapLeft { it as AppError }

        /** [password] encrypted with [recoveryKey]: salt, iv and data, in that order. */
        internal suspend fun encryptPassword(password: String, recoveryKey: String): Either<AppError, ByteArray> =
            either { backupOtpRequestSuspend(this@CloudBackupUseCaseImpl, password, recoveryKey) }

        /** The backend's encrypted form of [recoveryKey]. */
        internal suspend fun encryptRecoveryKey(recoveryKey: String): Either<AppError, String> =
            recoveryKeyService.fetch(recoveryKey)

        /** Stores [backup] as the current backup of the wallet named in its metadata. */
        internal suspend fun updateBackupVersion(backup: CloudBackup): Either<AppError, Unit> =
            saveBackupCoroutine((backup.metadata.userID ?: "").toBackupFileName(), backup)

        /** The wallet's private key encrypted with [password]: salt, iv and data, in that order. */
        internal suspend fun encryptWallet(wallet: LocalWallet, password: String): Either<AppError, ByteArray> =
            either { localWalletKeySuspend(this@CloudBackupUseCaseImpl, wallet, password) }

        /** Encrypts [password] with a new recovery key and stores both in the backup (EncryptAndUpdateBackup). */
        internal suspend fun setUpRecoveryKey(userId: String, backup: CloudBackup, password: String): Either<AppError, Unit> =
            either(EncryptAndUpdateBackup(this, password, backup, userId))

        /** The whole backup for one password request (BackupWalletFlow). */
        private suspend fun backupPasswordForm(request: BackupPasswordRequest): Either<AppError, Unit> =
            flow { BackupWalletFlow(this@CloudBackupUseCaseImpl, request)(this) }.toEither()
    }

    /**
     * Fixed CloudBackupAction values shared by all instances, reachable without a use case object.
     */
    companion object {
        /** Dispatched once the backup is written. */
        val Marker: CloudBackupAction = CloudBackupAction.BackupWritten

        /** Dispatched when the two passwords differ. */
        val Signal: CloudBackupAction = CloudBackupAction.PasswordsDiffer
    }
}
