/*
 * Creates the ScreenshotSharer that storageModule exposes as Analytics.
 */
package di5

import app.navigation4.NavigationHandler
import app.share.ScreenshotSharer
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * androidApplication() only works when the Koin app was started with an Android context; the
 * NavigationHandler is passed as navHostControllerProvider.
 */
val di5_ProviderDefinition: Scope.(ParametersHolder) -> ScreenshotSharer = {
    ScreenshotSharer(
        application = androidApplication(),
        navHostControllerProvider = get(NavigationHandler::class, null, null),
    )
}
