/*
 * Serializable backup metadata where the user ID and creation time may be absent, and the version
 * defaults to UNDEFINED.
 */
package com.lanbetor.domain.model.cloudBackup

import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.WalletVersion
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any field is missing.
 */
@Serializable
data class CloudBackupMetadata(
    val userID: String? = null,
    val createdAt: Epoch? = null,
    val version: WalletVersion = WalletVersion.UNDEFINED
)
