/*
 * Zero-argument Boolean lambda that returns false on every call.
 */
package app.ui.compose2

private class FalseLambdaOne: () -> Boolean {
    override fun invoke(): Boolean = false
}
