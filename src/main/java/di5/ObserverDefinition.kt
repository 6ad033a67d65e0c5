package di5

import app.logging2.Logger2
import app.webview.JsBridgeFactory
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.get

/**
 * Needs only the default Logger2 binding. It is built once.
 */
val di5_ObserverDefinition: Scope2.(InstanceContext) -> JsBridgeFactory = {
    JsBridgeFactory(
        logger = get(null, Logger2::class, null),
    )
}
