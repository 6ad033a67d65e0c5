package address

import org.web3j.crypto.Keys

/** The address in its EIP-55 mixed-case checksum form. */
fun String.toChecksumAddress(): String = Keys.toChecksumAddress(this)
