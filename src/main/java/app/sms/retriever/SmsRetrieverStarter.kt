/*
 * Starts the Play Services SMS retriever as a startup step and only logs the asynchronous outcome;
 * start returns before the task completes.
 */
package app.sms.retriever

import android.content.Context
import app.logging2.Logger2
import app.startup.Startable
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.TaskExecutors

class SmsRetrieverStarter(
    private val context: Context,
    private val logger: Logger2
) : Startable {
    override fun start() {
        val client = SmsRetriever.getClient(context)

        // Task call that starts the SMS retriever
        val pendingTask = client.startSmsRetriever()
        // Both outcome listeners run on the main thread rather than on a Play Services worker
        // thread.
        val executor = TaskExecutors.MAIN_THREAD
        pendingTask.addOnSuccessListener(executor) {
            logger.logInfo("Successfully started retriever")
        }
        pendingTask.addOnFailureListener(executor) { logger.logError("Failed to start retriever") }
    }
}
