/*
 * Lets a Logger2's logThrowable be called as a function, forwarding the varargs unchanged.
 */
package app.drive

import app.logging2.Logger2

class LoggerThrowableReference(private val endpoint: Logger2) {
    operator fun invoke(throwable: Throwable?, message: String?, vararg extras: Any?) =
        endpoint.logThrowable(throwable, message, *extras)
}
