/*
 * A (String) -> Unit callback that ignores its argument and does nothing.
 */
package app.orb.verification2

private object NoOpStringAction : (String) -> Unit {
    override fun invoke(value: String) {}
}
