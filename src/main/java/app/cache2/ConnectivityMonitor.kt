/*
 * Holds state shared by the network callbacks and the connectivity job: the system connectivity
 * manager, their collaborators, an optional job handle and the value flow.
 */
package app.cache2

import android.app.Application
import android.net.ConnectivityManager
import app.connectivity.ConnectivityHandler
import app.logging2.Logger2
import app.network.NetworkStatusSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

class ConnectivityMonitor(
    application: Application,
    val clearPool: ClearPoolDependencies,
    val connectivityChanged: ConnectivityHandler,
    val networking: NetworkStatusSource,
    val logger: Logger2
) {
    var job: Job? = null
    val connectivityManager: ConnectivityManager
    /**
     * Replays the last value to new collectors, with one extra slot; tryEmit returns false rather
     * than suspending if a slow collector leaves both slots full.
     */
    val connectivityFlow = MutableSharedFlow<Boolean>(1, 1)

    init {
        this.connectivityManager = application.getSystemService("connectivity") as ConnectivityManager
    }

    fun emitConnectivity(hasConnection: Boolean) {
        this.connectivityFlow.tryEmit(hasConnection)
    }
}
