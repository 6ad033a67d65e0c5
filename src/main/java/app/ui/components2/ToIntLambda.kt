/*
 * Returns its argument unchanged, so the popup slides in from one full height below.
 */
package app.ui.components2

internal object ToIntLambda : (Int) -> Int {
    override fun invoke(p1: Int): Int = p1
}
