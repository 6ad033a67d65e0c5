package app.cache

import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The cache a piece of work runs in, set by `cache(key) { ... }`: [requestKey] names what the work is
 * about (the request its looked-up results are for), and entries it binds are kept for [expiresIn]
 * millis. RunOrAwaitScope's lookupCache / obtainCacheResultOrThrow / bindCache read it from the
 * coroutine context.
 */
class CacheBinding(
    val cache: Cache2,
    val requestKey: String,
    val expiresIn: Long,
) : AbstractCoroutineContextElement(CacheBinding) {
    companion object Key : CoroutineContext.Key<CacheBinding> {
        /** Seven minutes, as the cloud backup entries are kept. */
        const val DEFAULT_EXPIRES_IN = 7 * (1000L * 60)
    }
}

/** Runs [block] in this cache for [key] (see [CacheBinding]). */
suspend operator fun <R> Cache2.invoke(
    key: String,
    expiresIn: Long = CacheBinding.DEFAULT_EXPIRES_IN,
    block: suspend () -> R,
): R = withContext(CacheBinding(this, key, expiresIn)) { block() }
