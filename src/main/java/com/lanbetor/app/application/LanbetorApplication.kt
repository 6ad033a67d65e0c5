package com.lanbetor.app.application

import support.AccountRepository
import android.app.Application
import co.lokalise.android.sdk.LokaliseSDK
import com.braze.BrazeActivityLifecycleCallbackListener
import com.jakewharton.threetenabp.AndroidThreeTen
import app.di.BrazeInitializer
import app.drive.GoogleSignInService
import app.di4.KoinModulesInit
import org.koin.android.ext.android.getKoin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import progress.ProgressState
import routes.RouteConstants
import app.scan.AppConfigService
import analytics.settings.ApiClientProvider
import analytics.settings.LegalStateHolder
import store.Store
import store.logger
import app.verification2.ConnectionRepository

class LanbetorApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        LegalStateHolder.instance = RouteConstants

        // The ThreeTen backport must load its time-zone data before any component created below
        // uses date-time types.
        AndroidThreeTen.init(this)

        // Koin has to be started first: every get<...>() in the following block resolves from the
        // modules registered here. A Koin left over from an earlier Application in the same
        // process (as under Robolectric, one per test) is stopped first; on a device this does
        // nothing.
        stopKoin()
        startKoin {
            KoinModulesInit(this@LanbetorApplication)(this)
        }

        getKoin().apply {
            get<Store>().logger.invoke("initializing store")

            val googleSignInService = get<GoogleSignInService>()
            googleSignInService.registerLifecycle()

            val apiClientProvider = get<ApiClientProvider>()
            val progressState = get<ProgressState>()
            progressState.initialize()
            get<ConnectionRepository>().initialize()
            apiClientProvider.initialize()
            apiClientProvider.start()

            LokaliseSDK.init(
                "YOUR_LOKALISE_SDK_TOKEN",
                "YOUR_LOKALISE_PROJECT_ID",
                this@LanbetorApplication,
            )
            // "prod" equals "Prod" when case is ignored, so this always passes false and
            // pre-release translations stay off.
            LokaliseSDK.setPreRelease(!"prod".equals("Prod", ignoreCase = true))
            LokaliseSDK.updateTranslations()

            get<AccountRepository>().init()
            // The support provider's help centre: the support screen's articles and the help-centre route.
            get<org.reduxkotlin.Store<app.state2.AppState>>().dispatch(app.support2.HelpCenterState(apiClientProvider.zendeskUrl() + "/hc"))

            get<AppConfigService>().trackAppStarted()

            registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())

            get<BrazeInitializer>().initialize()
        }
    }
}
