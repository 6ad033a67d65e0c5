package app.user.model

/** The device's network connection as last observed. */
data class NetworkInfo(val networkType: NetworkType) {
  enum class NetworkType {
    NETWORK_NOT_CONNECTED,
    NETWORK_WIFI,
    NETWORK_ETHERNET,
    NETWORK_CELLULAR,
    NETWORK_OTHER
  }
}
