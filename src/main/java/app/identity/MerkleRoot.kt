/*
 * Wraps a Merkle root string so that logs show it through Hash.toDisplayString.
 */
package app.identity

import com.lanbetor.domain.model.crypto.Hash

@JvmInline
value class MerkleRoot(val value: String) {
	override fun toString(): String {
		return "MerkleRoot(value=${Hash.toDisplayString(value)})"
	}
}
