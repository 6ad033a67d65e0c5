package app.ui.state3

/**
 * Behaves exactly like ReturnsFalse, but it is a separate singleton, so the two are never equal.
 */
object ReturnsFalseAlt : () -> Boolean {
    override fun invoke() = false
}
