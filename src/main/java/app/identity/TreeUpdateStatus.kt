/*
 * Models the states of a Merkle tree update: Unavailable and Idle carry no data, while Processed,
 * Pending and Mined each carry a root hash and a tree hash. Callers can match on RootedTreeStatus
 * and read root() and tree() without knowing which of the three they hold.
 */
package app.identity

/**
 * Status of a Merkle tree update.
 */
sealed interface TreeUpdateStatus {
	object Unavailable : TreeUpdateStatus

	object Idle : TreeUpdateStatus

	/**
	 * A status that carries a Merkle root and a Merkle tree.
	 */
	sealed class RootedTreeStatus(
		private val rootHash: String,
		private val treeHash: String,
	) : TreeUpdateStatus {
		/**
		 * Each of the three subclasses overrides this and returns the same string it passes up
		 * here.
		 */
		open fun root(): String = rootHash

		open fun tree(): String = treeHash

		data class Processed(
			val rootHash: String,
			val treeHash: String,
		) : RootedTreeStatus(rootHash, treeHash) {
			override fun root(): String {
				return rootHash
			}

			override fun tree(): String {
				return treeHash
			}

			/**
			 * The root hash goes through Hash.toDisplayString by way of MerkleRoot, while the tree
			 * hash prints raw.
			 */
			override fun toString(): String {
				return "Processed(root=${MerkleRoot(rootHash)}, tree=${MerkleTree(treeHash)})"
			}
		}

		data class Pending(
			val rootHash: String,
			val treeHash: String,
		) : RootedTreeStatus(rootHash, treeHash) {
			override fun root(): String {
				return rootHash
			}

			override fun tree(): String {
				return treeHash
			}

			override fun toString(): String {
				return "Pending(root=${MerkleRoot(rootHash)}, tree=${MerkleTree(treeHash)})"
			}
		}

		data class Mined(
			val rootHash: String,
			val treeHash: String,
		) : RootedTreeStatus(rootHash, treeHash) {
			override fun root(): String {
				return rootHash
			}

			override fun tree(): String {
				return treeHash
			}

			override fun toString(): String {
				return "Mined(root=${MerkleRoot(rootHash)}, tree=${MerkleTree(treeHash)})"
			}
		}
	}
}
