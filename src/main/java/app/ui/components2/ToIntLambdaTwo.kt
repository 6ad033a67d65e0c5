/*
 * Returns its argument unchanged, so the popup slides out one full height downward.
 */
package app.ui.components2

internal object ToIntLambdaTwo : (Int) -> Int {
    override fun invoke(p1: Int): Int = p1
}
