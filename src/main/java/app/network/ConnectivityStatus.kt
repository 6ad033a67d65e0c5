/*
 * Answers whether the active network is usable by reading its capabilities from the system
 * ConnectivityManager, which is fetched once at construction.
 */
package app.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectivityStatus(context: Application) : NetworkStatusSource {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * No active network, or null capabilities, gives false through the elvis and the == true
     * check. A Wi-Fi network without the internet capability still counts as connected, since any
     * one listed transport is enough.
     */
    override fun isConnected(): Boolean =
        connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)?.run {
                hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }
                ?: false
        } == true
}
