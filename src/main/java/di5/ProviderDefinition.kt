package di5

import app.navigation4.NavigationHandler
import app.share.ScreenshotSharer
import appcontext.AnimationVectors
import parameters.InstanceContext
import scopes.Scope2

/**
 * Built once, so the context and navigation handler captured here are kept for the singleton's
 * whole lifetime.
 */
val di5_ProviderDefinition: Scope2.(InstanceContext) -> ScreenshotSharer = {
    ScreenshotSharer(
        context = AnimationVectors.getApplication(this),
        navigationHandler = get(null, NavigationHandler::class, null),
    )
}
