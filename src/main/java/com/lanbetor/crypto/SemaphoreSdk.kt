/*
 * Declares Kotlin entry points for functions implemented in native code. Constructing an instance
 * loads the library, so every call goes through an instance. Most calls return the marker type
 * SdkResult, which callers narrow to a concrete result class.
 */
package com.lanbetor.crypto

import com.lanbetor.crypto.models.SdkResult

class SemaphoreSdk {
    init {
        // Throws UnsatisfiedLinkError if the native library cannot be found.
        System.loadLibrary("android_semaphore")
    }

    external fun generateEncodedProof(
        hashedPrivateKey: String,
        externalNullifierHash: String,
        signal: String,
        merkleTree: String,
        merkleRoot: String,
        identityContext: String?
    ): SdkResult

    external fun generateProof(
        hashedPrivateKey: String,
        externalNullifierHash: String,
        signal: String,
        merkleTree: String,
        merkleRoot: String,
        identityContext: String?
    ): SdkResult

    external fun generateNullifierHash(
        hashedPrivateKey: String,
        externalNullifier: String,
        identityContext: String?
    ): String

    external fun hashBytesToField(value: String): SdkResult

    external fun generateCommitmentId(
        hashedPrivateKey: String,
        identityContext: String?
    ): SdkResult

    external fun runTestSuite()
}
