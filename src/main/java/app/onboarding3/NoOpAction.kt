/*
 * Shared callback that does nothing when invoked; it serves as a default action.
 */
package app.onboarding3

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
