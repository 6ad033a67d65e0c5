package network.lifecycle

import android.content.Context
import bj.x_2
import h9.c_2
import w8.d_2
import x5.k_2
import java.lang.ref.WeakReference

class NetworkRetryController(
    private val networkInfoProvider: d_2,
    appContext: Context
) : ActivityForegroundTracker.ForegroundListener {

    /**
     * Held weakly so this listener does not keep the context alive. Once the context is collected,
     * onStart and onStop do nothing.
     */
    private val appContextRef = WeakReference(appContext)

    override fun onStart() {
        appContextRef.get()?.let { context ->
            try {
                val instance = k_2.a(context)
                instance.d.a(g6.b_2(instance))
            } catch (e: IllegalStateException) {
                l9.a_2.b(c_2.a, "Error cancelling the UploadWorker", e)
            }
        }
    }

    override fun onStop() {
        // Acts only when the provider reports no network connection.
        if (networkInfoProvider.f().a == i9.a_2.b_2.NETWORK_NOT_CONNECTED) {
            appContextRef.get()?.let { x_2.p(it) }
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }
}
