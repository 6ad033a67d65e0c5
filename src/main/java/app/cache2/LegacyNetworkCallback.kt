/*
 * Maps callbacks straight to fixed values: true on available, false on lost or unavailable. It
 * does not recheck whether another network is still connected.
 */
package app.cache2

import android.net.ConnectivityManager
import android.net.Network

class LegacyNetworkCallback(private val monitor: ConnectivityMonitor) :
    ConnectivityManager.NetworkCallback() {
    public override fun onAvailable(network: Network) {
        monitor.emitConnectivity(true)
    }

    public override fun onLost(network: Network) {
        monitor.emitConnectivity(false)
    }

    public override fun onUnavailable() {
        monitor.emitConnectivity(false)
    }
}
