/*
 * Handles one connectivity value. On loss it clears the shared OkHttp pool on the background
 * dispatcher and waits for the result. It then logs the outcome and passes the state to the
 * connectivity handler.
 */
package app.cache2

import androidx.biometric.n0_2
import app.connectivity.ConnectivityHandler
import app.logging2.LogTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ConnectivityChangedJob(val monitor: ConnectivityMonitor, val scope: CoroutineScope) {
    public suspend fun run(hasConnection: Boolean) {
        val clearPoolDeps = monitor.clearPool

        // The connection pool is only cleared when connectivity is lost.
        val isConnectionPoolCleared = if (hasConnection) {
            false
        } else {
            withContext(
                context = scope.coroutineContext.plus(clearPoolDeps.backgroundDispatcher),
                block = { ClearConnectionPoolJob(clearPoolDeps).run() }
            )
        }
        monitor.logger.logDebug(n0_2.m(LogTag.GatekeepersTag, "Connectivity changed, has connectivity: ${hasConnection}, connection pool cleared: $isConnectionPoolCleared"))
        // The handler is notified only after any pool clearing has finished, because withContext
        // suspends until its block returns.
        monitor.connectivityChanged.execute(ConnectivityHandler.Request(hasConnection))
    }
}
