package di5

import app.navigation4.NavigationHandler
import app.share.ScreenshotSharer
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Built once, so the context and navigation handler captured here are kept for the singleton's
 * whole lifetime.
 */
val di5_ProviderDefinition: Scope2.(InstanceContext) -> ScreenshotSharer = {
    ScreenshotSharer(
        application = androidApplication(),
        navHostControllerProvider = get(NavigationHandler::class, null, null),
    )
}
