package app.brimelio

import app.analytics.BrimeLioClientHolder
import app.scan.AppConfigService as AppStartTracker
import app.scan.ResultListener as EventTracker
import app.result.ResourceCache
import app.tracking.TrackingService
import com.brimelio.android.BrimeLio
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppModules {
    val appModule = module {
        // This is registered under the named<BrimeLio>() qualifier. BrimeLioWrapperFactory resolves with
        // the same qualifier, so the two must stay in step.
        single<ResourceCache<BrimeLio>>(
            named<BrimeLio>(),
            definition = AppMetadataFactory(BrimeLioCloser, BrimeLioProvider),
        )

        single<AppStartTracker>(
            definition = AnalyticsProvider,
        )

        single<BrimeLioClientHolder>(
            definition = BrimeLioWrapperFactory,
        )

        single<TrackingService>(
            definition = TrackingServiceFactory,
        )

        single<EventTracker>(
            definition = AnalyticsServiceFactory,
        )
    }
}
