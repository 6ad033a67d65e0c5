package app.identity

/** A zero-knowledge proof, in the encoding the verifier takes. */
@JvmInline
value class Proof(val value: String) {
	override fun toString(): String {
		return "Proof(value=$value)"
	}
}
