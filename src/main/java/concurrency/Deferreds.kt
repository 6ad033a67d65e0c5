package concurrency

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

/** Waiting on several coroutine results at once. */
object Deferreds {
    /** The results in the order of [deferreds]; the first failure fails the whole wait. */
    suspend fun awaitAll(deferreds: List<Deferred<Any?>>): List<Any?> = deferreds.awaitAll()
}
