package di5

import app.logging2.Logger2
import app.webview.JsBridgeFactory
import parameters.InstanceContext
import scopes.Scope2

/**
 * Needs only the default Logger2 binding. It is built once.
 */
val di5_ObserverDefinition: Scope2.(InstanceContext) -> JsBridgeFactory = {
    JsBridgeFactory(
        logger = get(null, Logger2::class, null),
    )
}
