/*
 * Wraps a Merkle tree string, and its log form prints the raw value.
 */
package app.identity

@JvmInline
value class MerkleTree(val value: String) {
	override fun toString(): String {
		return "MerkleTree(value=$value)"
	}
}
