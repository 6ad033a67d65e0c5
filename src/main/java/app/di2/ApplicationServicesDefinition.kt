/*
 * Creates the LogWriter for a Koin definition, giving it the Android application as its context
 * plus six services resolved by class from the scope. Only the scope is used; the ParametersHolder
 * is ignored.
 */
package app.di2

import org.koin.android.ext.koin.androidApplication
import analytics.settings.ApiClientProvider
import app.device.AppArchitecture
import app.device.DeviceSpecsSource
import app.device.SupportedArchitectures
import app.events.MediaDrmIdProvider
import app.logging.LogWriter
import identity.IdProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ApplicationServicesDefinition : (Scope, ParametersHolder) -> LogWriter {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): LogWriter {
        // androidApplication() throws when Koin was started without an Android application, so
        // this definition relies on that setup.
        val application = `$this$single`.androidApplication()
        // SessionServiceDefinition resolves a LogWriter from the scope when it builds the
        // LoggingService.
        return LogWriter(
            context = application,
            apiClientProvider = `$this$single`.get<ApiClientProvider>(ApiClientProvider::class, null, null),
            mediaDrmIdProvider = `$this$single`.get<MediaDrmIdProvider>(MediaDrmIdProvider::class, null, null),
            idProvider = `$this$single`.get<IdProvider>(IdProvider::class, null, null),
            appArchitecture = `$this$single`.get<AppArchitecture>(AppArchitecture::class, null, null),
            supportedArchitectures = `$this$single`.get<SupportedArchitectures>(SupportedArchitectures::class, null, null),
            deviceSpecsSource = `$this$single`.get<DeviceSpecsSource>(DeviceSpecsSource::class, null, null)
        )
    }
}
