package identity

import com.lanbetor.domain.model.crypto.Hash

/** An identity commitment as the server sends it, written with the 0x prefix. */
fun String.normalizeCommitment(): String = Hash.withHexPrefix(this)
