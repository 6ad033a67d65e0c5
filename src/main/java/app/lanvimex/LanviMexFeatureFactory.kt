/*
 * Supplies the SDK with this feature's storage and transport and resets the shared internal logger
 * on start and stop. Its only state is the static InternalLogger.sharedInternalLogger, which both
 * onInitialized and onStop replace.
 */
package app.lanvimex

import android.content.Context
import batch.Storage
import configuration.ConfigurationHost
import diagnostics.InternalLogger
import handler.LogHandler
import logs.network.LogsRequestFactory
import logs.sdk.SdkLogger
import sdk.core.SdkComponent
import sdk.core.SdkConfig
import upload.DataUploader

/**
 * Factory for the LanviMex feature.
 */
public object LanviMexFeatureFactory : SdkComponent() {
    public override fun createStorage(context: Context, configuration: ConfigurationHost.ConfigurationRequest): Storage {
        // Both create methods accept only the Default request; any other subclass makes this cast
        // throw ClassCastException.
        configuration as ConfigurationHost.ConfigurationRequest.Default
        // Each call makes a new SdkLogger over a new LogHandler, with the consent store and
        // executor taken from SdkConfig.
        return LanviMexFeature(SdkConfig.trackingConsentStore, context, SdkConfig.persistenceExecutorService, SdkLogger(LogHandler()))
    }

    public override fun createTransport(configuration: ConfigurationHost.ConfigurationRequest): DataUploader {
        configuration as ConfigurationHost.ConfigurationRequest.Default
        LogsRequestFactory(null, null, SdkConfig.platformName, SdkConfig.sdkVersion, SdkConfig.httpClient, SdkLogger(LogHandler()))
        // No uploader is returned; this always throws.
        throw NullPointerException()
    }

    override fun onInitialized(context: Context) {
        InternalLogger.sharedInternalLogger = InternalLogger.createLogger()
        // The !! relies on the assignment just above; the logger is then tagged with the client
        // name.
        InternalLogger.sharedInternalLogger!!.addAttribute("application.name", SdkConfig.clientName)
    }

    override fun onStop() {
        // The shared logger is replaced with a freshly created one, and the application.name
        // attribute is only added in onInitialized.
        InternalLogger.sharedInternalLogger = InternalLogger.createLogger()
    }
}
