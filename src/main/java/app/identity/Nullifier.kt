package app.identity

@JvmInline
value class Nullifier(val value: String) {
	/**
	 * The value is printed in full, not through Hash.toDisplayString.
	 */
	override fun toString(): String {
		return "Nullifier(value=$value)"
	}

	companion object {
		/** How a nullifier given as a plain string appears in logs. */
		fun describe(value: String): String = Nullifier(value).toString()
	}
}
