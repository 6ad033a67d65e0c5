/*
 * Encrypts data with the wallet's private key as the encryptor's first argument. No separators or
 * length prefixes are written, so splitting the result needs the salt and iv sizes.
 */
package app.cloudbackup

import app.cloudbackup.CloudBackupUseCase.CloudBackupUseCaseImpl
import com.lanbetor.domain.common.error.AppError

import app.effect.BindScope
import com.lanbetor.domain.model.crypto.LocalWallet

internal suspend fun BindScope<AppError>.localWalletKeySuspend(
    services: CloudBackupUseCaseImpl,
    bucket: LocalWallet,
    data: String
): ByteArray {
    val encrypted = services.aesEncryptor.encrypt(bucket.privateKey, data, null, null).bind()
    // Concatenate salt + iv + data
    return encrypted.salt + encrypted.iv + encrypted.data
}
