package deposit.ui

/**
 * A singleton, so every default handler is the same instance and compares equal.
 */
object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // Default click handler that does nothing
    }
}
