/*
 * Adapts Logger2 to a plain function type by passing the error, the message and the format array,
 * spread as varargs, to receiver.i.
 */
package app.drive

import app.logging2.Logger2

class LoggerErrorReference(
    private val receiver: Logger2
) : (Throwable?, String?, Array<out Any?>) -> Unit {
    override operator fun invoke(error: Throwable?, message: String?, format: Array<out Any?>) {
        receiver.i(error, message, *format)
    }
}
