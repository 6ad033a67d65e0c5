/*
 * Tests RequestOtpUseCaseImpl against fakes: FakeDrive serves backup files from a map, the real
 * BackupDecoderImpl parses their JSON, and FakeRecoveryKeys records every key it is asked to
 * decrypt and answers with "42". requestOtpFor wires these together for one user and runs execute
 * blocking. The backend is a field, so after each call asked shows whether the use case reached it
 * and with which key. The last test runs LoadCloudBackupImpl on the same kind of drive to show
 * that a missing backup fails there too.
 */
package app.cloudbackup

import account.Account2
import account.WalletStatus
import app.backup.FileDescriptor
import app.backup.RemoteBackupStore
import app.backup.crypto.BackupDecoder
import app.backup.crypto.RecoveryKeyRepository
import app.functional.Either
import app.logging2.Logger2
import cloudbackup.CloudBackupAccount
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppAccessError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.common.Epoch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Forgotten backup password: the OTP is asked for only when the user's backup carries an
 * encrypted recovery key, and it is that key the backend is asked to decrypt.
 */
class RequestOtpUseCaseTest {
    /**
     * Kept outside requestOtpFor so a test can read asked after the call.
     */
    private val backend = FakeRecoveryKeys()

    private fun requestOtpFor(userId: String, backups: Map<String, String>): RequestOtpUseCase.OtpResult = runBlocking {
        val logger = SilentLogger()
        RequestOtpUseCase.RequestOtpUseCaseImpl(FakeDrive(backups), BackupDecoder.BackupDecoderImpl(logger), backend, logger)
            .execute(RequestOtpUseCase.Request(Account2(userId, true, null, WalletStatus.WalletStatusDefault)))
    }

    @Test
    fun asksTheBackendToDecryptTheRecoveryKeyOfTheUsersBackup() {
        // The file names carry the user id, and bob's file is listed first; expecting alice-key
        // shows the backup is chosen by user, not by list position.
        val result = requestOtpFor(
            "alice",
            mapOf(
                "wallet-bob.backup" to """{"encryptedPrivateKey":"b","encryptedRecoveryKey":"bob-key","metadata":{}}""",
                "wallet-alice.backup" to """{"encryptedPrivateKey":"a","encryptedRecoveryKey":"alice-key","metadata":{}}""",
            ),
        )

        // The second value is the one FakeRecoveryKeys returns with its true flag.
        assertEquals(RequestOtpUseCase.OtpResult.OTPRequested("alice-key", "42"), result)
        assertEquals(listOf("alice-key"), backend.asked)
    }

    @Test
    fun aBackupWithoutRecoveryKeyAsksForNoOtp() {
        // This JSON has no encryptedRecoveryKey field.
        val result = requestOtpFor("alice", mapOf("wallet-alice.backup" to """{"encryptedPrivateKey":"a","metadata":{}}"""))

        assertEquals(RequestOtpUseCase.OtpResult.OTPNotRequested(RequestOtpUseCase.OtpFailureReason.EncryptedRecoveryKeyMissing), result)
        // The use case stops before calling the backend.
        assertEquals(emptyList<String>(), backend.asked)
    }

    @Test
    fun noBackupForTheUserAsksForNoOtp() {
        // Only bob's backup exists, so nothing matches alice.
        val result = requestOtpFor("alice", mapOf("wallet-bob.backup" to """{"encryptedPrivateKey":"b","encryptedRecoveryKey":"k","metadata":{}}"""))

        assertEquals(RequestOtpUseCase.OtpResult.OTPNotRequested(RequestOtpUseCase.OtpFailureReason.BackupNotFoundForUser), result)
    }

    @Test
    fun noBackupForTheUserFailsTheAccountLoad() = runBlocking {
        val logger = SilentLogger()
        val drive = FakeDrive(mapOf("wallet-bob.backup" to """{"encryptedPrivateKey":"b","metadata":{}}"""))
        val decoder = BackupDecoder.BackupDecoderImpl(logger)
        // One drive backs the migration, the active account lookup and the load itself, so every
        // step sees the same files.
        val result = LoadCloudBackup.LoadCloudBackupImpl(drive, CloudBackupMigration.CloudBackupMigrationImpl(drive, logger), decoder, LoadActiveCloudBackupAccount.LoadActiveCloudBackupAccountImpl(drive, decoder))
            .execute(LoadCloudBackup.Request("alice"))

        // The missing backup comes back as a Left error.
        assertEquals(Either.Left(AppAccessError.CloudBackupNotFound), result)
    }

    /** The backup folder of a cloud drive, holding the given files. */
    private class FakeDrive(private val files: Map<String, String>) : RemoteBackupStore {
        /**
         * The file name serves as both name and id, and both timestamps are Epoch(1).
         */
        private fun descriptor(name: String) = FileDescriptor(name, RemoteBackupStore.BACKUP_FOLDER, name, Epoch(1), Epoch(1))

        /**
         * Only the backup folder lists files; any other folder is empty.
         */
        override suspend fun listFolderFiles(directory: String): Either<AppError, List<FileDescriptor>> =
            Either.Right(if (directory == RemoteBackupStore.BACKUP_FOLDER) files.keys.map(::descriptor) else emptyList())

        /**
         * getValue throws for an unknown id, but ids come from the map's keys, so listed files
         * always resolve.
         */
        override suspend fun downloadFileContent(fileDescriptor: FileDescriptor): Either<AppError, ByteArray> =
            Either.Right(files.getValue(fileDescriptor.id).toByteArray())

        override suspend fun switchAccount(): Either<AppError, Unit> = unused()
        override suspend fun uploadWalletBackup(fileName: String, bytes: ByteArray): Either<AppError, Unit> = unused()
        override suspend fun getActiveAccount(): Either<AppError, Boolean> = unused()
        override suspend fun logout(): Either<AppError, Unit> = unused()
        override suspend fun updateWalletBackup(fileDescriptor: FileDescriptor, bytes: ByteArray): Either<AppError, Unit> = unused()
        override suspend fun renameFile(fileDescriptor: FileDescriptor, newName: String): Either<AppError, Unit> = unused()
        override suspend fun findBackupFile(fileName: String): Either<AppError, FileDescriptor?> = unused()
        override suspend fun deleteFiles(fileDescriptors: List<FileDescriptor>): Either<AppError, Unit> = unused()
        override suspend fun getActiveAccountInfo(): Either<AppError, CloudBackupAccount> = unused()

        /**
         * Returning Nothing lets one helper fit every return type above; any call to those members
         * throws.
         */
        private fun unused(): Nothing = throw UnsupportedOperationException("not part of asking for an OTP")
    }

    /** The backend: sends the OTP for any key to the phone ending in 42. */
    private class FakeRecoveryKeys : RecoveryKeyRepository {
        val asked = mutableListOf<String>()

        /**
         * Records the key before answering, and answers every key the same way.
         */
        override suspend fun requestDecryption(encryptedRecoveryKey: String): Either<AppError, Pair<Boolean, String>> {
            asked += encryptedRecoveryKey
            return Either.Right(true to "42")
        }

        override suspend fun encryptRecoveryKey(recoveryKey: String): Either<ApiError, String> = throw UnsupportedOperationException()
        override suspend fun decryptRecoveryKey(code: String, encryptedRecoveryKey: String): Either<ApiError, String> = throw UnsupportedOperationException()
    }

    /**
     * Drops every log call so the decoder and use cases can log without output.
     */
    private class SilentLogger : Logger2 {
        override fun logFailure(throwable: Throwable?, message: String?, vararg specs: Any?) {}
        override fun logThrowable(throwable: Throwable?, message: String?, vararg specs: Any?) {}
        override fun logException(exception: Exception?, message: String?, vararg specs: Any?) {}
        override fun logError(message: String?, vararg specs: Any?) {}
        override fun logWarning(message: String?, vararg specs: Any?) {}
        override fun logInfo(message: String?, vararg specs: Any?) {}
        override fun logVerbose(message: String?, vararg specs: Any?) {}
        override fun logDebug(message: String?, vararg specs: Any?) {}
        override fun logWithCode(message: String?, code: Int, vararg specs: Any?) {}
        override fun logWithLevel(level: Int, throwable: Throwable?, message: String?, vararg specs: Any?) {}
    }
}
