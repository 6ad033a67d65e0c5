package app.crypto

import com.lanbetor.domain.model.crypto.Hash

/** This transaction hash with its 0x prefix, whether or not the backend sent one. */
fun String.formatHash(): String = Hash.withHexPrefix(this)
