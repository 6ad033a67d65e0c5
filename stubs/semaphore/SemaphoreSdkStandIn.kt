package semaphore

import com.lanbetor.crypto.SemaphoreSdk
import com.lanbetor.crypto.models.HashBytesToFieldResult
import com.lanbetor.crypto.models.IdentityCommitmentSdkResult
import com.lanbetor.crypto.models.ProofResult
import com.lanbetor.crypto.models.SdkResult
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.web3j.crypto.Hash
import java.math.BigInteger

/**
 * Stand-in for the proof library, the native `libandroid_semaphore` behind [SemaphoreSdk], which
 * exists for Android devices only: a Robolectric shadow of its native methods (registered in
 * robolectric.properties) that answers values of the shape the library gives, computed from the
 * inputs: field elements (hex, below the BN254 scalar field's modulus) made by Keccak-256 of the
 * inputs, so the same identity gives the same commitment and the same nullifier for an external
 * nullifier, and a proof of eight field elements. The proofs prove nothing.
 */
@Implements(SemaphoreSdk::class)
class SemaphoreSdkStandIn {
    @Implementation
    fun generateCommitmentId(hashedPrivateKey: String, identityContext: String?): SdkResult =
        IdentityCommitmentSdkResult(field("commitment", hashedPrivateKey, identityContext))

    @Implementation
    fun hashBytesToField(value: String): SdkResult = HashBytesToFieldResult(field(value))

    @Implementation
    fun generateNullifierHash(hashedPrivateKey: String, externalNullifier: String, identityContext: String?): String =
        field("nullifier", hashedPrivateKey, externalNullifier, identityContext)

    @Implementation
    fun generateProof(
        hashedPrivateKey: String, externalNullifierHash: String, signal: String,
        merkleTree: String, merkleRoot: String, identityContext: String?,
    ): SdkResult = ProofResult(
        "0x" + (0 until 8).joinToString("") { field("proof$it", hashedPrivateKey, externalNullifierHash, signal, merkleTree, merkleRoot).removePrefix("0x") },
        generateNullifierHash(hashedPrivateKey, externalNullifierHash, identityContext),
    )

    @Implementation
    fun generateEncodedProof(
        hashedPrivateKey: String, externalNullifierHash: String, signal: String,
        merkleTree: String, merkleRoot: String, identityContext: String?,
    ): SdkResult = generateProof(hashedPrivateKey, externalNullifierHash, signal, merkleTree, merkleRoot, identityContext)

    @Implementation
    fun runTestSuite() {}

    private fun field(vararg parts: String?): String =
        "0x" + BigInteger(1, Hash.sha3(parts.joinToString("|").toByteArray())).mod(MODULUS).toString(16).padStart(64, '0')

    private companion object {
        val MODULUS = BigInteger("21888242871839275222246405745257275088548364400416034343698204186575808495617")
    }
}
