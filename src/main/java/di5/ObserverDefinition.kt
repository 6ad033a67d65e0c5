/*
 * Creates the JsBridgeFactory that storageModule registers as JsBridge.Factory, giving it a
 * Logger2 from the scope.
 */
package di5

import app.logging2.Logger2
import app.webview.JsBridgeFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

/**
 * With the callforms get helper, the requested class is the second argument.
 */
val di5_ObserverDefinition: Scope.(ParametersHolder) -> JsBridgeFactory = {
    JsBridgeFactory(
        logger = get(null, Logger2::class, null),
    )
}
