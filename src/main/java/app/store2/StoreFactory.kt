/*
 * SDK component that builds a persistent store and a remote cache from a configuration request
 * plus shared SdkConfig values, both on DefaultDispatcher. The store takes its crash-flag
 * recording setting from the request, and the cache takes its definitionWithArguments.
 */
package app.store2

import android.content.Context
import cache.Cache
import config.ConfigurationHost
import dispatch.DefaultDispatcher
import persistence.StoreImpl
import remote.RemoteCache
import sdk.core.SdkComponent
import sdk.core.SdkConfig
import storage.Store

object StoreFactory : SdkComponent() {
    override fun createStore(
        context: Context,
        configuration: ConfigurationHost.ConfigurationRequest
    ): Store {
        // A bare "as" cast: a request that is not Configuration2 throws ClassCastException here,
        // before anything is built. After the cast, a smart cast lets the Configuration2 fields be
        // read directly, and createCache does the same.
        configuration as ConfigurationHost.ConfigurationRequest.Configuration2
        return StoreImpl(
            SdkConfig.trackingConsentStore,
            context,
            SdkConfig.persistenceScheduledExecutorService,
            DefaultDispatcher,
            configuration.shouldRecordCrashFlags
        )
    }

    override fun createCache(
        configuration: ConfigurationHost.ConfigurationRequest
    ): Cache {
        configuration as ConfigurationHost.ConfigurationRequest.Configuration2
        return RemoteCache(
            configuration.definitionWithArguments,
            SdkConfig.authToken,
            SdkConfig.sourceName,
            SdkConfig.sdkVersion,
            SdkConfig.httpClient,
            DefaultDispatcher
        )
    }
}
