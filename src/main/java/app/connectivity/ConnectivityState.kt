package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import app.cache2.ConnectivityMonitor
import app.logging2.LogFormatter
import app.logging2.LogTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Follows the device's network through [monitor]: each change of the connection is handed to the
 * connectivity handler (which dispatches it to the store), and when the connection comes back the
 * shared OkHttp connection pool is emptied, so no request reuses a socket of the lost network.
 */
class ConnectivityState(private val monitor: ConnectivityMonitor) {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = monitor.emitConnectivity(monitor.networking.isConnected())

        override fun onLost(network: Network) = monitor.emitConnectivity(monitor.networking.isConnected())
    }

    /** Starts following the network; a second call while it runs does nothing. */
    fun start() {
        if (monitor.job?.isActive == true) return
        monitor.emitConnectivity(monitor.networking.isConnected())
        monitor.connectivityManager.registerDefaultNetworkCallback(networkCallback)
        monitor.job = CoroutineScope(monitor.clearPool.backgroundDispatcher).launch {
            var wasConnected: Boolean? = null
            monitor.connectivityFlow.distinctUntilChanged().collect { hasConnection ->
                monitor.logger.logDebug(LogFormatter.format(LogTag.NetworkRequestTag, "Connectivity changed: $hasConnection"))
                monitor.connectivityChanged.execute(ConnectivityHandler.Request(hasConnectivity = hasConnection))
                if (hasConnection && wasConnected == false) {
                    monitor.clearPool.okHttpClientCommonResources.connectionPool.evictAll()
                }
                wasConnected = hasConnection
            }
        }
    }

    fun stop() {
        monitor.job?.cancel()
        monitor.job = null
        monitor.connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
