package app.identity

@JvmInline
value class Nullifier(val value: String) {
	/**
	 * The value is printed in full, not through Hash.toDisplayString.
	 */
	override fun toString(): String {
		return "Nullifier(value=$value)"
	}
}
