/*
 * Cancels queued and running calls on each shared OkHttp client and flushes its cache, then evicts
 * the shared connection pool. Any exception is logged and yields false.
 */
package app.cache2

class ClearConnectionPoolJob(private val deps: ClearPoolDependencies) {
    public fun run(): Boolean {
        var isPoolCleared: Boolean
        try {
            for (okHttpClient in deps.okHttpClientCommonResources.clients) {
                okHttpClient.dispatcher.cancelAll()
                okHttpClient.cache?.flush()
            }
            deps.okHttpClientCommonResources.connectionPool.evictAll()
            val connectionCount = deps.okHttpClientCommonResources.connectionPool.idleConnectionCount()

            // Success means no idle connections remain after eviction; connections still in use
            // are not counted here.
            isPoolCleared = connectionCount == 0
        } catch (e: Exception) {
            deps.logger.logVerbose("App failed to cancel calls and clear okHttpClient pool. Reason: ${e.stackTraceToString()}")
            isPoolCleared = false
        }

        return isPoolCleared
    }
}
