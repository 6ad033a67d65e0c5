/*
 * A zero-argument function object whose call does nothing at all.
 */
package app.onboarding3

object WelcomeNoOpClick : () -> Unit {
    override fun invoke() {}
}
