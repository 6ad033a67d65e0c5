/*
 * Discards any String passed to it; a do-nothing callback object.
 */
package app.onboarding3

object WelcomeIgnoreString : (String) -> Unit {
    override fun invoke(it: String) {}
}
