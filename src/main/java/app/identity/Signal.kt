/*
 * Wraps a signal string, and logs print the raw value without shortening.
 */
package app.identity

@JvmInline
value class Signal(val value: String) {
	override fun toString(): String {
		return "Signal(value=$value)"
	}
}
