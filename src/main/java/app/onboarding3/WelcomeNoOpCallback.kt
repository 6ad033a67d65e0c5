/*
 * A zero-argument function object whose call does nothing at all.
 */
package app.onboarding3

object WelcomeNoOpCallback : () -> Unit {
    override fun invoke() {}
}
