/*
 * Models a proof outcome: either Empty, or Success carrying the proof, both nullifiers, the signal
 * and a rooted tree status as the inclusion proof.
 */
package app.identity

sealed interface ProofResult2 {
	object Empty : ProofResult2

	data class Success(
		val proof: Proof,
		val nullifier: Nullifier,
		val externalNullifier: Nullifier,
		val signal: Signal,
		val inclusionProof: TreeUpdateStatus.RootedTreeStatus,
	) : ProofResult2 {
		override fun toString(): String {
			return "Success(" +
				"proof=$proof, " +
				"nullifier=$nullifier, " +
				"externalNullifier=$externalNullifier, " +
				"signal=$signal, " +
				"inclusionProof=$inclusionProof" +
				")"
		}
	}
}
