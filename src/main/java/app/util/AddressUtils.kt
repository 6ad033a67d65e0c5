package app.util

import com.lanbetor.domain.model.crypto.Hash

/** Wallet addresses as the app keeps them. */
object AddressUtils {
    /** [address] as a hex [Hash] with the 0x prefix, whether or not it came with one. */
    fun normalize(address: String): Hash = Hash(Hash.withHexPrefix(address))
}
