package com.lanbetor.data.worldId.service

import app.identity.TreeUpdateStatus
import app.worldid.protocol.CredentialStatus
import app.worldid.protocol.CredentialType

// The inclusion proof, credential status and credential type as DefaultWalletConnectManager reads them.

internal val TreeUpdateStatus.RootedTreeStatus.merkleRoot: String get() = root()

internal val TreeUpdateStatus.RootedTreeStatus.merkleTree: String get() = tree()

/** The credential type's wire name ("orb", "phone"). */
internal val CredentialType.type: String get() = value

/** No credential the user can verify with. */
internal val CredentialStatus.Companion.NONE: CredentialStatus get() = CredentialStatus.DEFAULT
