// Stand-in for java-multibase's binary.Base64 (io.ipfs.multibase.binary), which no registry here
// serves; the WalletConnect SDK's JWT utilities call it. Hands on to java.util.Base64.
package io.ipfs.multibase.binary

object Base64 {
    @JvmStatic
    fun encodeBase64URLSafe(data: ByteArray): ByteArray = java.util.Base64.getUrlEncoder().withoutPadding().encode(data)

    /** Reads both the standard and the URL-safe alphabet, with or without padding. */
    @JvmStatic
    fun decodeBase64(data: ByteArray): ByteArray =
        java.util.Base64.getMimeDecoder().decode(String(data, Charsets.US_ASCII).replace('-', '+').replace('_', '/'))
}
