/*
 * Reacts to app-wide foreground changes. On start it gets the WorkManager instance and runs a task
 * on its task thread, logging any IllegalStateException. On stop, if the latest network info
 * reports no connection, it triggers the upload worker. The context is held weakly, so neither
 * action runs once the context is gone.
 */
package network.lifecycle

import com.datadog.android.api.context.NetworkInfo
import android.content.Context
import com.datadog.android.core.internal.utils.triggerUploadWorker
import com.datadog.android.core.internal.utils.unboundInternalLogger
import com.datadog.android.core.internal.net.info.NetworkInfoProvider
import androidx.work.impl.WorkManagerImpl
import java.lang.ref.WeakReference

class NetworkRetryController(
    private val networkInfoProvider: NetworkInfoProvider,
    appContext: Context
) : ActivityForegroundTracker.ForegroundListener {

    private val appContextRef = WeakReference(appContext)

    override fun onStart() {
        appContextRef.get()?.let { context ->
            try {
                val instance = WorkManagerImpl.getInstance(context)
                instance.workTaskExecutor.executeOnTaskThread(g6.b_2(instance))
            } catch (e: IllegalStateException) {
                l9.a_2.b(unboundInternalLogger, "Error cancelling the UploadWorker", e)
            }
        }
    }

    override fun onStop() {
        // The upload worker is triggered only when there is no connection, and never when any
        // connection is reported.
        if (networkInfoProvider.getLatestNetworkInfo().connectivity == NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED) {
            appContextRef.get()?.let { triggerUploadWorker(it) }
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }
}
