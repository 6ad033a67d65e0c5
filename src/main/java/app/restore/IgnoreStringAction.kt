/*
 * A shared singleton string callback that ignores its argument and does nothing.
 */
package app.restore

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(p1: String) {}
}
