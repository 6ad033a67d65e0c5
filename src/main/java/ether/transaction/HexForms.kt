package ether.transaction

import com.lanbetor.domain.model.crypto.EtherAddress

/** The address's hex digits without the 0x prefix, as web3j's Address takes them. */
internal fun EtherAddress.removeHexPrefix(): String = value.removeHexPrefix()

/** This hex text without its 0x prefix. */
internal fun String.removeHexPrefix(): String = removePrefix("0x")
