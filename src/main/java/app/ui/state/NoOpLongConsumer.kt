/*
 * Takes any Number and discards it, returning nothing.
 */
package app.ui.state

object NoOpLongConsumer : (Number) -> Unit {
    override fun invoke(value: Number) {
        value.toLong()
    }
}
