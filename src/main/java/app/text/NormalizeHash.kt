package app.text

import com.lanbetor.domain.model.crypto.Hash

/** A hash as the backend or the chain sends it, written one way: trimmed, lower case, 0x prefix. */
fun String.normalizeHash(): String = Hash.withHexPrefix(trim().lowercase())
