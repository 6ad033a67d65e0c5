package app.network

/**
 * Tells whether the device has a usable network right now.
 */
interface NetworkStatusSource {
    fun isConnected(): Boolean
}
