package app.coroutines

import kotlinx.coroutines.CompletableDeferred

/**
 * Runs a piece of work at most once at a time for each key: a caller that arrives while the work
 * for its key is running waits for that run and gets the same result (or the same failure)
 * instead of starting the work again. When the run has finished, the next call starts a new one.
 * Calls without a key all share one slot. [T] is the value the guarded work produces.
 */
class RunOrAwait<T> {

    private val lock = Any()
    private val running = HashMap<Any?, CompletableDeferred<Any?>>()

    @Suppress("UNCHECKED_CAST")
    suspend operator fun <R> invoke(key: Any? = null, block: suspend RunOrAwaitScope<T>.() -> R): R {
        var startsRun = false
        val run = synchronized(lock) {
            running[key] ?: CompletableDeferred<Any?>().also {
                running[key] = it
                startsRun = true
            }
        }
        if (!startsRun) return run.await() as R
        try {
            val result = RunOrAwaitScope<T>().block()
            run.complete(result)
            return result
        } catch (e: Throwable) {
            run.completeExceptionally(e)
            throw e
        } finally {
            synchronized(lock) {
                if (running[key] === run) running.remove(key)
            }
        }
    }

    suspend fun <R> run(key: Any? = null, block: suspend RunOrAwaitScope<T>.() -> R): R = invoke(key, block)

    suspend fun <R> execute(key: Any? = null, block: suspend RunOrAwaitScope<T>.() -> R): R = invoke(key, block)

    suspend fun <R> runOrAwait(key: Any? = null, block: suspend RunOrAwaitScope<T>.() -> R): R = invoke(key, block)
}

/** The receiver of the work a [RunOrAwait] runs. */
class RunOrAwaitScope<T>
