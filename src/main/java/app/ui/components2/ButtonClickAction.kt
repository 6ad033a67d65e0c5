/*
 * Wraps a ButtonVariant; invoking it casts it to TextButton and runs onClick.
 */
package app.ui.components2

class ButtonClickAction(private val owner: ButtonVariant) : () -> Unit {
    override fun invoke() { (owner as ButtonVariant.TextButton).onClick.invoke() }
}
