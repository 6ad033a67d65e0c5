/*
 * Wraps a no-argument action so that invoking this object runs it.
 */
package app.ui.payment

class ButtonActionLambda(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
