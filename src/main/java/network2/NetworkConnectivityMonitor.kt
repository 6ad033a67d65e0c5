/*
 * Tells a listener whether any network offers internet access. The constructor registers a
 * callback for internet-capable networks, and shutdown unregisters it. isConnected polls every
 * network's capabilities on demand. On each callback, the affected network's state comes from the
 * event itself, not from a fresh capability query.
 */
package network2

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class NetworkConnectivityMonitor(
  private val connectivityManager: ConnectivityManager,
  private val listener: ConnectivityMonitor.Listener
) : ConnectivityMonitor {
  private val networkCallback = object : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
      notifyConnectivity(network, true)
    }

    override fun onLost(network: Network) {
      notifyConnectivity(network, false)
    }
  }

  init {
    connectivityManager.registerNetworkCallback(
      NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
      networkCallback
    )
  }

  override val isConnected: Boolean
    get() = connectivityManager.allNetworks.any { network ->
      connectivityManager.getNetworkCapabilities(network)
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

  override fun shutdown() {
    connectivityManager.unregisterNetworkCallback(networkCallback)
  }

  /**
   * The reported network takes the given flag and every other network is checked for internet
   * capability. Losing Wi-Fi while a mobile network still has internet reports true. A lost
   * network counts as false even if it is still listed.
   */
  private fun notifyConnectivity(network: Network, connected: Boolean) {
    listener.onConnectivityChanged(
      connectivityManager.allNetworks.any { n ->
        if (n == network)
          connected
        else
          connectivityManager.getNetworkCapabilities(n)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
      }
    )
  }
}
