package app.text

import com.lanbetor.domain.model.crypto.Hash

/** Wallet addresses as screens and reducers compare and show them. */
object AddressUtils {
    /** [address] as a hex [Hash] with the 0x prefix, as [app.util.AddressUtils.normalize]. */
    fun normalize(address: String): Hash = app.util.AddressUtils.normalize(address)

    /** [address] in its short display form, e.g. 0x12...bcde. */
    fun formatAddress(address: String): String = normalize(address).shorten()

    /** [value] as a 0x-prefixed hex string (grant ids as external nullifiers). */
    fun format(value: String): String = normalize(value).value
}
