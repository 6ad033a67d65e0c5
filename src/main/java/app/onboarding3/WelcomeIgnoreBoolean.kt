/*
 * Discards any Boolean passed to it; a do-nothing callback object.
 */
package app.onboarding3

object WelcomeIgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {}
}
