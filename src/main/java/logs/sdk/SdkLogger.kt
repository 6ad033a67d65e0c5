/*
 * Sends messages at numeric levels through a single LogHandler, adding logger-wide attributes and
 * tags to each call. The nested Builder chooses that handler from its flags when build() runs:
 * console output, remote sending, both combined, or ScrollCalculator when neither is set. Remote
 * sending needs a transport from a feature factory that is already initialized; otherwise
 * createHandler returns ScrollCalculator instead of a RemoteHandler.
 */
package logs.sdk

import app.lanvimex.LanviMexFeatureFactory
import app.sampling.RandomSampler
import app.store2.StoreFactory
import app.ui.ScrollCalculator
import common.DefaultDispatcher
import common.NullAttribute
import config.DatadogConfig
import handlers.CompositeHandler
import handlers.ConsoleHandler
import handlers.LogHandler
import handlers.RemoteHandler
import sdk.core.SdkConfig
import time.SystemTimeProvider
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class SdkLogger(private val handler: LogHandler) {
    /**
     * Shared across threads. ConcurrentHashMap cannot store null values, so addAttribute swaps
     * null for NullAttribute.
     */
    private val attributes = ConcurrentHashMap<String, Any>()
    private val tags = CopyOnWriteArraySet<String>()

    fun addAttribute(key: String, value: String?) {
        attributes[key] = value ?: NullAttribute
    }

    fun logError(
        message: String,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap()
    ) {
        // Error uses level 6, warning 5 and info 4; all three go through logWithLevel.
        logWithLevel(6, message, throwable, attributes)
    }

    fun logInfo(message: String) {
        logWithLevel(4, message, null, emptyMap())
    }

    /**
     * Builds a new map per call, so the handler gets a copy of the global attributes. Local
     * entries are added last and win: global env=a with local env=b reaches the handler as env=b.
     * Local null values stay null.
     */
    fun logWithLevel(level: Int, message: String, throwable: Throwable?, localAttributes: Map<String, Any?>) {
        val mergedAttributes = mutableMapOf<String, Any?>()
        mergedAttributes.putAll(attributes)
        mergedAttributes.putAll(localAttributes)
        handler.handle(level, message, throwable, mergedAttributes, tags, null)
    }

    fun logWarning(
        message: String,
        throwable: IllegalArgumentException? = null,
        attributes: Map<String, Any?> = emptyMap()
    ) {
        logWithLevel(5, message, throwable, attributes)
    }

    class Builder {
        var internalSdk = false
        var remoteEnabled = false
        var useDefaultCore = false
        var logcatEnabled = true
        var serviceName = SdkConfig.serviceName
        var loggerName = SdkConfig.clientVersion
        var sendNetworkInfo = true
        var sampleRate: Float = 1.0f
        var useCoreFeature = true

        fun build(): SdkLogger {
            // Builder fields are read only here, so set them before calling build(). With the
            // defaults, logcat on and remote off, the result is ConsoleHandler(serviceName, true).
            val finalHandler = if (logcatEnabled && remoteEnabled) {
                CompositeHandler(createHandler(), ConsoleHandler(serviceName, true))
            } else if (logcatEnabled) {
                ConsoleHandler(serviceName, true)
            } else if (remoteEnabled) {
                createHandler()
            } else {
                ScrollCalculator()
            }
            return SdkLogger(finalHandler)
        }

        fun createHandler(): LogHandler {
            val transport = if (internalSdk) {
                val feature = LanviMexFeatureFactory.instance
                // A transport is created only once the chosen factory's initialized flag is true.
                // The internal path returns null silently; the other path logs an error first.
                if (feature.initialized.get()) {
                    feature.eventStorage.createTransport()
                } else null
            } else {
                val featureFactory = StoreFactory.instance
                if (featureFactory.initialized.get()) {
                    featureFactory.eventStorage.createTransport()
                } else {
                    DefaultDispatcher.logger.logError(
                        """
                        Datadog has not been initialized.
                        Please add the following code in your application's onCreate() method:
                        val credentials = Credentials("<CLIENT_TOKEN>", "<ENVIRONMENT>", "<VARIANT>", "<APPLICATION_ID>")
                        Datadog.initialize(context, credentials, configuration, trackingConsent);
                    """.trimIndent()
                    )
                    null
                }
            }

            // Without a transport, remote logging becomes ScrollCalculator. In build()'s combined
            // case, that result still sits inside the CompositeHandler next to the console
            // handler.
            if (transport == null) {
                return ScrollCalculator()
            }

            // The session manager is attached only when useDefaultCore is set. The internal branch
            // uses fixed service and environment literals and a SystemTimeProvider; the other
            // branch uses serviceName and SdkConfig values.
            val config = if (internalSdk) {
                val sessionId = if (useDefaultCore) SdkConfig.sessionManager else null
                DatadogConfig(
                    "dd-sdk-android",
                    loggerName,
                    sessionId,
                    SystemTimeProvider(),
                    SdkConfig.eventStore,
                    SdkConfig.sdkVersion,
                    "prod",
                    SdkConfig.environmentName
                )
            } else {
                val sessionId = if (useDefaultCore) SdkConfig.sessionManager else null
                DatadogConfig(
                    serviceName,
                    loggerName,
                    sessionId,
                    SdkConfig.dataStore,
                    SdkConfig.eventStore,
                    SdkConfig.sdkVersion,
                    SdkConfig.envName,
                    SdkConfig.environmentName
                )
            }

            // sampleRate, 1.0f by default, goes unchanged to RandomSampler, and sendNetworkInfo
            // and useCoreFeature pass straight through.
            return RemoteHandler(
                config = config,
                transport = transport,
                sendNetworkInfo = sendNetworkInfo,
                useCoreFeature = useCoreFeature,
                sampler = RandomSampler(sampleRate)
            )
        }
    }
}
