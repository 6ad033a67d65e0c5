package network

import app.user.model.NetworkInfo

/** The device's latest network connection, as last observed. */
interface NetworkInfoProvider {
  fun getLatestNetworkInfo(): NetworkInfo
}
