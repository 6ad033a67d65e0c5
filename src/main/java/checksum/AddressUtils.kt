package checksum

import com.lanbetor.domain.model.crypto.Hash
import org.web3j.crypto.Keys

/** Ethereum addresses in their EIP-55 checksum form. */
object AddressUtils {
    /** [address] (with or without 0x) in mixed-case checksum form, 0x-prefixed. */
    fun toChecksumAddress(address: String): Hash = Hash(Keys.toChecksumAddress(address))
}
