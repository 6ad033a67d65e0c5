package app.fraud2

import com.google.firebase.messaging.RemoteMessage

/**
 * Consumes data-only ("silent") pushes before they reach the notification code. The messaging
 * service asks [canHandle] first and passes the message on only when it answers true.
 */
interface SilentPushHandler {

    fun canHandle(message: RemoteMessage): Boolean

    suspend fun handleMessage(message: RemoteMessage)

    /** The name the messaging service calls; same as [handleMessage]. */
    suspend fun handle(message: RemoteMessage) = handleMessage(message)
}
