/*
 * Runs the lifecycle of an SDK component. initialize builds storage, picks an uploader depending
 * on SdkConfig.enabled, starts it, registers each feature from the configuration and then runs
 * subclass hooks. shutdown undoes this and restores the default field values. Subclasses supply
 * storage and transport through the two abstract factories and may override the four hooks. The
 * shared SdkConfig object must have its upload executor assigned before initialize runs with
 * uploads enabled.
 */
package sdk.core

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

abstract class SdkComponent<T, C : p8.c_2.d_2> {

    val initialized = AtomicBoolean(false)
    internal var eventStorage: x8.g_2<T> = he.h0()
    internal var transport: v8.c_2 = ct.b_2()
    internal var dataUploader: s8.c_2 = d4.e2_2()
    internal val registeredFeatures: MutableList<u9.a_2> = mutableListOf()

    fun initialize(context: Context, configuration: C) {
        // A repeat call while initialized returns early, so features are not registered twice.
        if (initialized.get()) {
            return
        }
        // Prepare the persistence layer
        eventStorage = createStorage(context, configuration)

        // If enabled prepare the transport
        dataUploader = if (SdkConfig.enabled) {
            transport = createTransport(configuration)
            s8.b_2(
                SdkConfig.batchStrategy,
                transport,
                SdkConfig.sessionManager,
                eventStorage.a(),
                SdkConfig.trackingStore,
                SdkConfig.uploadExecutorService
            )
        } else {
            d4.e2_2()
        }

        // Start data uploader
        dataUploader.b()

        val featureDefinitions = configuration.a()
        val serviceName = SdkConfig.serviceName
        val envName = SdkConfig.envName
        val consentProvider = SdkConfig.trackingConsentStore
        val consent = consentProvider.d()

        // Each feature is recorded here so that shutdown can unregister it later.
        for (feature in featureDefinitions) {
            registeredFeatures.add(feature)
            feature.register()
            consentProvider.c(feature)
        }

        onInitialize(context, configuration)

        // Globally mark as initialized
        initialized.set(true)
        // onInitialized runs after the flag is set, whereas onInitialize runs before it.
        onInitialized(context)
    }

    ////////////////////
    // Shutdown
    ////////////////////

    fun shutdown() {
        if (initialized.get()) {
            registeredFeatures.forEach {
                it.unregister()
            }
            registeredFeatures.clear()
            // The old uploader receives a() before it is replaced by a fresh default instance.
            dataUploader.a()
            eventStorage = he.h0()
            dataUploader = d4.e2_2()
            onReset()
            initialized.set(false)
            onStop()
        }
    }

    open fun onInitialize(context: Context, configuration: C) {}
    open fun onInitialized(context: Context) {}
    open fun onStop() {}
    open fun onReset() {}
    abstract fun createStorage(context: Context, configuration: C): x8.g_2<T>
    abstract fun createTransport(configuration: C): v8.c_2
}
