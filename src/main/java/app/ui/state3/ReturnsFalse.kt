package app.ui.state3

/**
 * A shared function object that returns false on every call, for use where a () -> Boolean is
 * expected.
 */
object ReturnsFalse : () -> Boolean {
    override fun invoke() = false
}
