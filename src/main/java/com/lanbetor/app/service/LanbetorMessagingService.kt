/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. Each incoming message
 * goes to the first taker: the injected silent-push handler, run on a background coroutine, then
 * Braze, then the app's own parsing. That parsing turns a payload into a SupportedItem and posts a
 * system notification that opens MainActivity. Each new token is passed to two registration use
 * cases, one after the other, on the same coroutine scope. The scope runs on the injected IO
 * dispatcher under a SupervisorJob that onDestroy cancels, so work still pending at destruction is
 * dropped.
 */
package com.lanbetor.app.service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import analytics3.AnalyticsEvent
import app.logging2.LogFormatter
import app.notify.NotificationChannelHelper
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanbetor.R
import com.lanbetor.app.main.MainActivity
import com.lanbetor.common.util.Utils
import com.lanbetor.domain.messaging.NotificationDataParser
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import app.logging2.LogTag
import app.logging2.Logger2
import app.functional.Either
import app.supported.SupportedItem
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.messaging.registration.RegistrationRequestSource
import app.messaging.registration.SupportTokenRegistration2
import app.fraud2.SilentPushHandler
import app.scan.ResultListener

class LanbetorMessagingService : FirebaseMessagingService() {
   /**
    * A SupervisorJob keeps one failed child coroutine, such as a throwing handle call, from
    * cancelling its siblings or the scope itself.
    */
   val job = SupervisorJob()
    val ioDispatcher: CoroutineDispatcher by inject(named("ioDispatcher"))
    /**
     * Property initializers run in order, so job must be declared above this line or it would
     * still be null here. Reading ioDispatcher also forces its lazy inject during construction, so
     * the "ioDispatcher" qualifier must be resolvable before the service is created.
     */
    val scope = CoroutineScope(ioDispatcher + job)

    val tokenRegistrationUseCase: RegistrationRequestSource by inject()
    val supportTokenRegistrationUseCase: SupportTokenRegistration2 by inject()
    val analyticsTracker: ResultListener by inject()
    val requestIdGenerator: Utils by inject()
    val notificationChannelManager: NotificationChannelHelper by inject()
    val notificationDataParser: NotificationDataParser by inject()
    val notificationHandler: SilentPushHandler by inject()
    val logger: Logger2 by inject()

    override fun onDestroy() {
        // Cancelling the job cancels every coroutine launched in scope, including in-flight token
        // registrations and silent-push handling.
        job.cancel()
        super.onDestroy()
    }

    @SuppressLint("LaunchActivityFromNotification")
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Read once up front so the app-parsing branch can report the raw notificationType to
        // analytics.
        val type = message.data["notificationType"]


        // Conditions are tried in order and each is evaluated only if the earlier ones failed, so
        // Braze never sees a message the silent-push handler claimed.
        when {
            // The message is handled asynchronously, and onMessageReceived returns without waiting
            // for it.
            notificationHandler.canHandle(message) -> {
                scope.launch {
                    notificationHandler.handle(message)
                }
            }
            // This call both checks and processes the message and returns true only when Braze
            // took it; only then is a receipt recorded under the "braze" label.
            BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message) -> {
                analyticsTracker.onResult(
                    AnalyticsEvent.PushNotificationReceived("braze")
                )
            }
            else -> {
                // If the message does not have a notificationType, we do not track it.
                if (type != null) {
                    analyticsTracker.onResult(
                        AnalyticsEvent.PushNotificationReceived(type)
                    )
                }

                val parser = notificationDataParser
                val inputData = message.data

                // Evaluates to a SupportedItem when the payload is recognized, or to Unit when it
                // is not or when parsing throws. It is typed Any so that both outcomes fit.
                val notification: Any = try {
                    parser.logger.logDebug(
                        LogFormatter.format(LogTag.NotificationTag, "Received notification"),
                        "notification.payload" to inputData,
                        "notification.raw" to inputData.toString()
                    )
                    // Any key that merely contains "pinpoint" selects this branch. For example, a
                    // payload holding only "pinpoint.notification.title" still yields an item,
                    // with an empty body.
                    if (inputData.keys.any { it.contains("pinpoint") }) {
                        parser.logger.logDebug(LogFormatter.format(LogTag.NotificationTag, "Parsing Pinpoint notification"))
                        val body = inputData["pinpoint.notification.body"] ?: ""
                        val title = inputData["pinpoint.notification.title"] ?: ""
                        // The deeplink comes either as its own key or inside the JSON "data" payload
                        val deeplink =
                            if (inputData.containsKey("pinpoint.deeplink")) {
                                inputData["pinpoint.deeplink"] ?: ""
                            } else if (inputData.containsKey("data")) {
                                // If content or its deeplink is null, the deeplink is empty.
                                // Malformed JSON throws and ends in the catch below, so no
                                // notification is shown.
                                parser.json.decodeFromString<NotificationDataParser.PinpointData>(
                                    inputData["data"] ?: ""
                                ).content?.deeplink ?: ""
                            } else {
                                ""
                            }
                        SupportedItem(title, body, deeplink)
                    } else if (!inputData["data"].isNullOrEmpty()) {
                        parser.logger.logDebug(LogFormatter.format(LogTag.NotificationTag, "Parsing Zendesk notification"))
                        // Reached only for a non-empty "data" value with no pinpoint keys. A
                        // missing title or body becomes an empty string, and the third argument is
                        // always "support".
                        val data = parser.json.decodeFromString<NotificationDataParser.ZendeskData>(
                            inputData["data"] ?: ""
                        )
                        SupportedItem(data.title ?: "", data.body ?: "", "support")
                    } else {
                        parser.logger.logVerbose(
                            LogFormatter.format(LogTag.NotificationTag, "Received notification is not supported"),
                            "notification.payload" to inputData,
                            "notification.raw" to inputData.toString()
                        )
                        // Unit marks the payload as unsupported; the when below has no branch for
                        // it, so nothing is posted.
                        Unit
                    }
                } catch (e: Exception) {
                    // Any exception thrown while logging or decoding is swallowed here and logged
                    // at verbose level with its message and class name. A bad payload therefore
                    // posts nothing instead of crashing the service.
                    parser.logger.logVerbose(
                        LogFormatter.format(LogTag.NotificationTag, "Error happened while parsing notification data"),
                        "notification.payload" to inputData,
                        "notification.raw" to inputData.toString(),
                        "notification.error_message" to e.message,
                        "notification.error_type" to e.javaClass.simpleName
                    )
                    Unit
                }

                // Only SupportedItem has a branch, so Unit falls through silently.
                when (notification) {
                    is SupportedItem -> {
                        // The tapped notification launches MainActivity with the item's type, a
                        // fixed message id, the posting time and a fixed data URI.
                        val mainIntent = Intent(applicationContext, MainActivity::class.java)
                        mainIntent.putExtra("notificationType", notification.type)
                        mainIntent.putExtra("google.message_id", "sourceInternal")
                        mainIntent.putExtra("notificationTime", System.currentTimeMillis())
                        mainIntent.data = Uri.parse("internalDeeplink")
                        // NEW_TASK is needed to start an activity from a service context, and
                        // CLEAR_TASK clears any existing task for it first.
                        mainIntent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                        // The request code is drawn at random from 0 to 21012000, so successive
                        // notifications usually get separate PendingIntents; FLAG_CANCEL_CURRENT
                        // cancels an earlier one only when the code and intent match.
                        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
                        val pendingIntent =
                            PendingIntent.getActivity(
                                applicationContext,
                                requestIdGenerator.run { Random.nextInt(0, 21012001) },
                                mainIntent,
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )

                        // setAutoCancel dismisses the notification on tap. From Android 8 on, a
                        // notification posted to a channel that does not exist is not shown, which
                        // is why createChannel runs before notify.
                        val notificationBuilder =
                            NotificationCompat.Builder(applicationContext, "android.intent.extra.CHANNEL_ID").apply {
                                setSmallIcon(R.drawable.ic_logo_no_padding)
                                setContentTitle(notification.title)
                                setContentText(notification.text)
                                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                setAutoCancel(true)
                                setContentIntent(pendingIntent)
                            }

                        // Called for every posted message; creating a channel that already exists
                        // does not reset the platform's user-set channel settings.
                        notificationChannelManager.createChannel()

                        with(NotificationManagerCompat.from(applicationContext)) {
                            // Any type containing "verificationSurvey" uses fixed id 1, so a new
                            // one replaces one still on screen. All other types get a random id
                            // from 2 to 21012000, which can never be 1, so they do not overwrite
                            // it.
                            val id: Int =
                                if (notification.type.contains("verificationSurvey")) {
                                    1
                                } else {
                                    requestIdGenerator.run { Random.nextInt(2, 21012001) }
                                }

                            notify(id, notificationBuilder.build())
                        }
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // The work is launched on the scope so the callback returns at once. Both results are only
        // logged, and nothing retries.
        scope.launch {
            when (
                tokenRegistrationUseCase.execute(
                    RegistrationRequestSource.RegisterTokenRequest(token)
                )
            ) {
                is Either.Right -> {
                    logger.logDebug(
                        LogFormatter.format(
                            LogTag.MessagingTag,
                            "Successfully registered device messaging service messaging token"
                        )
                    )
                }
                is Either.Left -> {
                    logger.logVerbose(
                        LogFormatter.format(
                            LogTag.MessagingTag,
                            "There was a problem when registering messaging service device messaging token"
                        )
                    )
                }
            }

            // Runs after the first registration finishes, whatever its outcome, so a failure there
            // does not skip this one; cancelling the scope stops both.
            when (
                supportTokenRegistrationUseCase.execute(
                    SupportTokenRegistration2.TokenRequest(token)
                )
            ) {
                is Either.Right -> {
                    logger.logDebug(
                        LogFormatter.format(
                            LogTag.MessagingTag,
                            "Successfully registered device support service messaging token"
                        )
                    )
                }
                is Either.Left -> {
                    logger.logVerbose(
                        LogFormatter.format(
                            LogTag.MessagingTag,
                            "There was a problem when registering support service device messaging token"
                        )
                    )
                }
            }
        }
    }
}
