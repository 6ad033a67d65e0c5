/*
 * Describes a user account: its ids and public key, phone discovery setting, wallet addresses and
 * deployment states, identity commitments, web-app migration state and notification flags.
 * Timestamps and the migration USD balance are kept as plain strings, not parsed types. The
 * companion DEFAULT instance gives a placeholder user with every field filled.
 */
package app.user.model2

import app.deployment.DeploymentStatus
import app.identity.IdentityCommitment
import app.user.migration.WebMigrationStatus
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash

data class User(
    val id: String,
    val phoneNumber: String?,
    val publicKeyId: String,
    val publicKey: String,
    val isVerified: Boolean,
    val discoverByPhoneNumber: DiscoverBy,
    val eoaWalletAddress: EtherAddress,
    val walletAddress: String,
    val identityCommitment: IdentityCommitment,
    val webAppMigrationStatus: WebMigrationStatus,
    val verifiedAt: String,
    val walletStatus: DeploymentStatus,
    val polygonWalletStatus: DeploymentStatus,
    val webAppMigrationBalanceUsd: String,
    val createdAt: String,
    val phoneIdComm: IdentityCommitment,
    val isPushNotificationsEnabled: Boolean,
    val isPriceAlertNotificationsEnabled: Boolean,
) {
    companion object {
        /**
         * DEFAULT uses empty strings, a null phone number, false flags, UNINITIALIZED for both
         * wallet statuses and NONE for migration. Both identity commitments are built from
         * IdentityCommitment.PREFIX alone, and walletAddress comes from Hash.withHexPrefix given
         * an empty string.
         */
        @JvmField
        val DEFAULT =
            User(
                id = "",
                phoneNumber = null,
                publicKeyId = "",
                publicKey = "",
                isVerified = false,
                discoverByPhoneNumber = DiscoverBy.Default,
                eoaWalletAddress = EtherAddress.emptyValue,
                walletAddress = Hash.withHexPrefix(""),
                identityCommitment = IdentityCommitment(IdentityCommitment.PREFIX),
                webAppMigrationStatus = WebMigrationStatus.NONE,
                verifiedAt = "",
                walletStatus = DeploymentStatus.UNINITIALIZED,
                polygonWalletStatus = DeploymentStatus.UNINITIALIZED,
                webAppMigrationBalanceUsd = "",
                createdAt = "",
                phoneIdComm = IdentityCommitment(IdentityCommitment.PREFIX),
                isPushNotificationsEnabled = false,
                isPriceAlertNotificationsEnabled = false,
            )
    }
}
