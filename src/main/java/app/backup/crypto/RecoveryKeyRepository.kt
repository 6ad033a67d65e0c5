package app.backup.crypto

import app.functional.Either
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError

/**
 * The backend's side of backup recovery: it encrypts the key that protects the backup password,
 * and decrypts it again once the user proves the phone number with an OTP.
 */
interface RecoveryKeyRepository {
    /** The recovery key encrypted by the backend, to be stored in the cloud backup. */
    suspend fun encryptRecoveryKey(recoveryKey: String): Either<ApiError, String>

    /**
     * Asks the backend to send an OTP for decrypting [encryptedRecoveryKey]: whether it was sent,
     * and the last digits of the phone number it went to.
     */
    suspend fun requestDecryption(encryptedRecoveryKey: String): Either<AppError, Pair<Boolean, String>>

    /** The recovery key, decrypted with the OTP [code] the user received. */
    suspend fun decryptRecoveryKey(code: String, encryptedRecoveryKey: String): Either<ApiError, String>

    suspend fun requestOtp(encryptedRecoveryKey: String): Either<AppError, Pair<Boolean, String>> =
        requestDecryption(encryptedRecoveryKey)
}
