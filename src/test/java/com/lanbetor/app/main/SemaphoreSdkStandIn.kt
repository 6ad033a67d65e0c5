package com.lanbetor.app.main

import com.lanbetor.crypto.SemaphoreSdk
import com.lanbetor.crypto.models.IdentityCommitmentSdkResult
import com.lanbetor.crypto.models.SdkResult
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.web3j.crypto.Hash

/**
 * Test stand-in (a Robolectric shadow, named in robolectric.properties) for the identity commitment
 * of the native proof library `libandroid_semaphore`, which exists for Android devices only: the
 * commitment of a hashed key (and context) is its SHA-256, so each key gives one commitment, as
 * the app expects. Proofs stay unanswered (null).
 */
@Implements(SemaphoreSdk::class)
class SemaphoreSdkStandIn {
    @Implementation
    fun generateCommitmentId(hashedPrivateKey: String, identityContext: String?): SdkResult =
        IdentityCommitmentSdkResult(Hash.sha256(("${identityContext.orEmpty()}:$hashedPrivateKey").toByteArray()).joinToString("") { "%02x".format(it) })
}
