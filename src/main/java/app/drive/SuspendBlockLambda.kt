/*
 * Wraps a suspend lambda so invoking the instance runs it.
 */
package app.drive

class SuspendBlockLambda(private val block: suspend () -> Any?) {
    suspend operator fun invoke(): Any? = block()
}
