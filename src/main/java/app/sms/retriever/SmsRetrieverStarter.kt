package app.sms.retriever

import android.content.Context
import app.logging2.Logger2
import app.startup.Startable
import gd.l_2
import le.j_2

class SmsRetrieverStarter(
    private val context: Context,
    private val logger: Logger2
) : Startable {
    /**
     * Returns before the task finishes; success or failure is reported only through the two logger
     * callbacks below.
     */
    override fun start() {
        val client = ud.a_2(context)

        // Task call that starts the SMS retriever (method key 1567)
        val builder = l_2.a_2<Any, Void>()
        builder.a = a1.b_2(client)
        builder.c = arrayOf(ud.b_2.a)
        builder.d = 1567
        val pendingTask = client.b(1, builder.a())
        val executor = j_2.a
        pendingTask.e(executor) {
            logger.i("Successfully started retriever")
        }
        pendingTask.d(executor) { logger.e("Failed to start retriever") }
    }
}
