package app.di2

import analytics.settings.ApiClientProvider
import app.device.AppArchitecture
import app.device.DeviceSpecsSource
import app.device.SupportedArchitectures
import app.events.MediaDrmIdProvider
import app.logging.LogWriter
import identity.IdProvider

object ApplicationServicesDefinition : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2
    ): LogWriter {
        val application = ac.b_2.p(`$this$single`)
        // Besides the context, all six constructor arguments are looked up from the scope by class
        // with no qualifier; their order here does not matter because the arguments are named.
        return LogWriter(
            context = application,
            apiClientProvider = `$this$single`.a(null, ApiClientProvider::class, null) as ApiClientProvider,
            mediaDrmIdProvider = `$this$single`.a(null, MediaDrmIdProvider::class, null) as MediaDrmIdProvider,
            idProvider = `$this$single`.a(null, IdProvider::class, null) as IdProvider,
            appArchitecture = `$this$single`.a(null, AppArchitecture::class, null) as AppArchitecture,
            supportedArchitectures = `$this$single`.a(null, SupportedArchitectures::class, null) as SupportedArchitectures,
            deviceSpecsSource = `$this$single`.a(null, DeviceSpecsSource::class, null) as DeviceSpecsSource
        )
    }
}
