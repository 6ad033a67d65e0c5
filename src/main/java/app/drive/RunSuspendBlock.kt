/*
 * Wraps a suspend lambda so it can be called later through run, which returns the lambda's result
 * unchanged.
 */
package app.drive

class RunSuspendBlock(
    private val block: suspend () -> Any?
) {
    suspend fun run(): Any? {
        return block()
    }
}
