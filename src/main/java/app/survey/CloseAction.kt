/*
 * Wraps a close handler as a function object that simply calls it.
 */
package app.survey

class CloseAction(private val onCloseClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCloseClicked.invoke()
    }
}
