package app.cloudbackup

import app.effect.BindScope

/**
 * Readers must split the result back in the same order: salt, iv, then data.
 */
internal suspend fun BindScope<Any?>.backupOtpRequestSuspend(
    services: CloudBackupUseCaseImpl,
    bucket: String,
    data: String
): ByteArray {
    val encrypted = services.aesEncryptor.encrypt(bucket, data, null, null).bind()
    // Concatenate salt + iv + data
    return encrypted.salt + encrypted.iv + encrypted.data
}
