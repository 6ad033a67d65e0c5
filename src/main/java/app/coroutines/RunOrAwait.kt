package app.coroutines

import app.cache.CacheBinding
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.currentCoroutineContext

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

/**
 * The receiver of the work a [RunOrAwait] runs. Its cache calls use the cache the work runs in
 * (`cache(key) { ... }`, see [CacheBinding]); outside one, nothing is found and nothing is kept.
 */
class RunOrAwaitScope<T> {
    /** Runs [onHit] with the fresh cache entry [key], when there is one. */
    suspend inline fun lookupCache(key: String, onHit: (Any) -> Unit) {
        val binding = currentCoroutineContext()[CacheBinding] ?: return
        binding.cache.get<Any>(key)?.let(onHit)
    }

    /**
     * The result for the bound request, keyed by it: the fresh cache entry [key], else what
     * [qHandler] gives for the request, which is then cached under [key]. What [qHandler] throws
     * is thrown on.
     */
    suspend fun <R : Any> obtainCacheResultOrThrow(key: String, qHandler: suspend (String) -> R): Map<String, R> {
        val binding = currentCoroutineContext()[CacheBinding] ?: error("No cache bound for $key")
        val result = binding.cache.get<R>(key)
            ?: qHandler(binding.requestKey).also { binding.cache.put(key, it, binding.expiresIn) }
        return mapOf(binding.requestKey to result)
    }

    /** Caches [value] under [key] in the cache the work runs in. */
    suspend fun bindCache(key: String, value: Any) {
        val binding = currentCoroutineContext()[CacheBinding] ?: return
        binding.cache.put(key, value, binding.expiresIn)
    }
}
