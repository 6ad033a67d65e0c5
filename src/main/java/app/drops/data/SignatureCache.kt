package app.drops.data

import app.signature2.GrantId
import app.signature2.Option

/**
 * The signature images users drew for grants, kept on the device under the pair (grant id, user
 * id). app/grants2/GrantSignatureStore keeps them in SharedPreferences.
 */
interface SignatureCache {
    /** The signature stored for [grantId] and [userId], or None when there is none. */
    fun load(grantId: String, userId: String): Option

    /** Stores [signatureImageBytes] for [grantId] and [userId], replacing an earlier one. */
    fun save(grantId: String, userId: String, signatureImageBytes: ByteArray): Option.Some

    /** The same look-up as [load], under the name the grant signature query calls it by. */
    fun getSignature(grantId: String, userId: String): Option = load(grantId, userId)

    /** Stores a signature (see [save]) for the grant the use case names by its [GrantId]. */
    operator fun invoke(grantId: GrantId, userId: String, signatureImageData: ByteArray): Option =
        save(grantId.value, userId, signatureImageData)
}
