package app.identity

/** A zero-knowledge proof and the nullifier hash it was made with. */
data class ZkpResult(
    val proof: String,
    val nullifierHash: String,
)
