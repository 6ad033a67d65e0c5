package com.lanbetor.domain.model.cloudBackup

import account.Account
import account.WalletStatus
import app.backup.FileDescriptor
import app.backup.extractWalletName
import com.lanbetor.domain.model.common.Epoch
import kotlinx.serialization.Serializable

/**
 * When decoding, only the encrypted private key and metadata are required; a missing password or
 * recovery key becomes null.
 */
@Serializable
data class CloudBackup(
    val encryptedPrivateKey: String,
    val encryptedPassword: String? = null,
    val encryptedRecoveryKey: String? = null,
    val metadata: CloudBackupMetadata
) {
    /**
     * Builds an account entry for this backup, falling back to the file descriptor
     * where the metadata has no user ID or creation time.
     */
    fun toBackupRequest(descriptor: FileDescriptor): Account {
        val userID = metadata.userID ?: extractWalletName(descriptor.fileName)
        // The descriptor time is used only when createdAt is absent; a stored Epoch always wins.
        val epoch = metadata.createdAt?.value ?: descriptor.createdTime.value
        return Account(userID, false, Epoch(epoch), WalletStatus.WalletStatusDefault)
    }
}
