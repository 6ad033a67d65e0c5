package network2

/**
 * Watches the device's networks until [shutdown] and reports to its [Listener] whether any of them
 * reaches the internet.
 */
interface ConnectivityMonitor {
    val isConnected: Boolean

    fun shutdown()

    fun interface Listener {
        fun onConnectivityChanged(isConnected: Boolean)
    }
}
