/*
 * Encrypts data with the bucket string as the encryptor's first argument and returns one array of
 * salt, iv and ciphertext, in that order.
 */
package app.cloudbackup

import app.cloudbackup.CloudBackupUseCase.CloudBackupUseCaseImpl
import com.lanbetor.domain.common.error.AppError

import app.effect.BindScope

internal suspend fun BindScope<AppError>.backupOtpRequestSuspend(
    services: CloudBackupUseCaseImpl,
    bucket: String,
    data: String
): ByteArray {
    val encrypted = services.aesEncryptor.encrypt(bucket, data, null, null).bind()
    // Concatenate salt + iv + data
    return encrypted.salt + encrypted.iv + encrypted.data
}
