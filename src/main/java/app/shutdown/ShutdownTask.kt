/*
 * Tears down runtime state only after ShutdownState.requested has been set. It stops five feature
 * factories and, when SdkConfig.initialized is true, unregisters receivers, resets SdkConfig
 * fields and stops its executors. Each release step comes before its field is overwritten, since
 * afterwards the field no longer references the registered instance.
 */
package app.shutdown

import com.datadog.android.core.internal.privacy.NoOpConsentProvider
import com.datadog.android.core.internal.system.NoOpSystemInfoProvider
import defaults.DefaultProvider
import fallback.FallbackProvider
import fields.CustomFieldsBuilder
import matching.MatchList
import migration.CloudMigrationUseCase
import sdk.analytics.AnalyticsFeatureFactory
import sdk.core.SdkConfig
import app.lanvimex.LanviMexFeatureFactory
import sdk.logging.LoggingFeatureFactory
import sdk.storage.StorageFeatureFactory
import sdk.store.StoreFeatureFactory
import java.util.concurrent.TimeUnit

/**
 * Stops every feature once a shutdown was requested and, if the core SDK was initialized,
 * resets its state and shuts down its executors.
 */
public class ShutdownTask : Runnable {
    override fun run(): Unit {
        if (!ShutdownState.requested.get()) return

        doShutdown()
        // The flags are cleared only after doShutdown returns. If a stop call throws, requested
        // stays set and the next run repeats the whole sequence.
        ShutdownState.inProgress = false
        ShutdownState.requested.set(false)
    }

    private fun doShutdown() {
        StoreFeatureFactory.it.stop()
        StorageFeatureFactory.it.stop()
        AnalyticsFeatureFactory.it.stop()
        LoggingFeatureFactory.it.stop()
        if (SdkConfig.initialized.get()) {
            tearDownSdk()
        }
        LanviMexFeatureFactory.it.stop()
    }

    private fun tearDownSdk() {
        val context = SdkConfig.contextRef.get()
        // With no stored context the receivers are not unregistered, but the reference and
        // registry are still cleared and replaced below.
        if (context != null) {
            SdkConfig.primaryReceiver.unregister(context)
            SdkConfig.secondaryReceiver.unregister(context)
        }
        SdkConfig.contextRef.clear()
        SdkConfig.listenerRegistry.clear()

        // Reset the stored configuration values to their defaults
        SdkConfig.token = ""
        SdkConfig.appPackage = ""
        SdkConfig.appVersion = ""
        SdkConfig.service = ""
        SdkConfig.source = "android"
        SdkConfig.appId = null
        SdkConfig.mainProcess = true
        SdkConfig.environment = ""
        SdkConfig.buildVariant = ""

        SdkConfig.matchList = MatchList(emptyList())
        SdkConfig.primaryReceiver = CloudMigrationUseCase()
        SdkConfig.secondaryReceiver = NoOpSystemInfoProvider()
        SdkConfig.defaultProvider = DefaultProvider()
        SdkConfig.listenerRegistry = NoOpConsentProvider()
        SdkConfig.fallbackProvider = FallbackProvider()

        // Both pools are interrupted before either is awaited. Each wait is capped at one second
        // and its result is ignored, so initialized is cleared even if tasks are still running.
        SdkConfig.uploadExecutorService.shutdownNow()
        SdkConfig.workerExecutorService.shutdownNow()
        SdkConfig.uploadExecutorService.awaitTermination(1L, TimeUnit.SECONDS)
        SdkConfig.workerExecutorService.awaitTermination(1L, TimeUnit.SECONDS)
        SdkConfig.initialized.set(false)
        SdkConfig.customFieldsBuilder = CustomFieldsBuilder()
    }
}
