/*
 * Forwards each network callback to the monitor, but re-reads overall connectivity from the status
 * source instead of trusting the network that fired. Every event therefore emits the current
 * combined state.
 */
package app.cache2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class CapabilitiesNetworkCallback(private val monitor: ConnectivityMonitor) : ConnectivityManager.NetworkCallback() {
    public override fun onAvailable(network: Network) {
        monitor.emitConnectivity(monitor.networking.isConnected())
    }

    public override fun onLost(network: Network) {
        monitor.emitConnectivity(monitor.networking.isConnected())
    }

    public override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        monitor.emitConnectivity(monitor.networking.isConnected())
    }
}
