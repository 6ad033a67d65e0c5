package app.cloudbackup

import app.backup.crypto.RecoveryKeyRepository
import app.cloudbackup.CloudBackupUseCase.CloudBackupUseCaseImpl
import app.functional.Either
import app.functional.effect.EffectScope
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWalletMetadata
import com.lanbetor.domain.model.crypto.WalletVersion
import store.WalletStore

/*
 * The steps of the cloud backup (CloudBackupUseCaseImpl) under the names and call forms its step
 * classes (BackupWalletFlow, EncryptAndUpdateBackup, SaveBackupCoroutine) use.
 */

/** The use case whose collaborators SaveBackupCoroutine reads. */
internal typealias BackupUpdater = CloudBackupUseCaseImpl

/** Binds [result]: its value, or the end of the flow with its error. */
internal suspend fun <R, B> EffectScope<R>.emit(result: Either<R, B>): B = bind(result)

/** The flow's last step: its [value] is the flow's result. */
internal fun <R> EffectScope<R>.emit(value: Unit): Unit = value

/** The active wallet, or null when there is none. */
internal fun WalletStore.getLocalWallet(): Either<AppError, com.lanbetor.domain.model.crypto.LocalWallet?> =
    getActiveWallet()

/** The version the wallet's private key is encrypted with (stored in the backup's metadata). */
internal val LocalWalletMetadata.encryptVersion: WalletVersion get() = version

/** Has the backend encrypt the (base64) [recoveryKey]; the backup keeps only its encrypted form. */
internal suspend fun RecoveryKeyRepository.fetch(recoveryKey: String): Either<ApiError, String> =
    encryptRecoveryKey(recoveryKey)

/** EncryptAndUpdateBackup's step: [password] encrypted with [recoveryKey] (salt + iv + data). */
internal class BackupOtpRequestSuspend(
    private val services: CloudBackupUseCaseImpl,
    private val password: String,
    private val recoveryKey: String,
) : suspend (EffectScope<AppError>) -> ByteArray {
    override suspend fun invoke(scope: EffectScope<AppError>): ByteArray =
        scope.backupOtpRequestSuspend(services, password, recoveryKey)
}

/** EncryptAndUpdateBackup's step: the backend's encrypted form of [recoveryKey]. */
internal class FetchOtpSuspend(
    private val services: CloudBackupUseCaseImpl,
    private val recoveryKey: String,
) : suspend (EffectScope<AppError>) -> String {
    override suspend fun invoke(scope: EffectScope<AppError>): String =
        scope.fetchOtpSuspend(services, recoveryKey)
}
