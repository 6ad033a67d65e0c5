/*
 * A callback that does nothing. Its shared instance is CloseButton's default onClick.
 */
package app.ui.components3

class NoOpCallback : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance: NoOpCallback = NoOpCallback()
    }
}
