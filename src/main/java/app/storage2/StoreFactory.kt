/*
 * Builds the storage and upload objects for tracing by overriding two SdkComponent factory
 * methods. Both read shared settings from SdkConfig and take their request-specific value from the
 * configuration request. createStorage returns a TracingFeature as an ImageLoader, using the
 * request's traceSampler. createTransport returns a SpanUploader as a DataUploader, using the
 * request's endpointUrl.
 */
package app.storage2

import android.content.Context
import app.tracing.TracingFeature
import batch.ImageLoader
import sdk.config.ConfigurationHost
import sdk.core.SdkComponent
import sdk.core.SdkConfig
import sdk.threading.DefaultDispatcher
import sdk.upload.DataUploader
import trace.export.SpanUploader

/**
 * Transport layers for tracing
 */
internal object StoreFactory : SdkComponent() {
    override fun createStorage(context: Context, config: ConfigurationHost.ConfigurationRequest): ImageLoader {
        // The request must be a Configuration; any other ConfigurationRequest subtype makes this
        // cast throw ClassCastException.
        val configuration = config as ConfigurationHost.ConfigurationRequest.Configuration
        return TracingFeature(
            consentStore = SdkConfig.trackingConsentStore,
            context = context,
            executor = SdkConfig.persistenceExecutorService,
            eventStore = SdkConfig.eventStore,
            sessionManager = SdkConfig.sessionManager,
            dataStore = SdkConfig.dataStore,
            envName = SdkConfig.envName,
            coroutineDispatcherProvider = DefaultDispatcher,
            b3EnabledSampler = configuration.traceSampler,
        )
    }

    override fun createTransport(config: ConfigurationHost.ConfigurationRequest): DataUploader {
        // Same cast precondition as createStorage; endpointUrl becomes the uploader's tracingUrl.
        val configuration = config as ConfigurationHost.ConfigurationRequest.Configuration
        return SpanUploader(
            tracingUrl = configuration.endpointUrl,
            clientName = SdkConfig.clientName,
            platformName = SdkConfig.platformName,
            sdkVersion = SdkConfig.sdkVersion,
            httpClient = SdkConfig.httpClient,
        )
    }
}
