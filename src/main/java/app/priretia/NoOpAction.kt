/*
 * Provides a shared function object that does nothing when invoked.
 */
package app.priretia

public object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
