/*
 * Assembles ClearPoolDependencies from the scope's IO dispatcher, the OkHttpClientCommonResources
 * bundle of pool and clients, and Logger2, in that constructor order. Parameters are ignored.
 */
package app.di31

import app.cache2.ClearPoolDependencies
import app.config2.OkHttpClientCommonResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.dispatchers.getIoDispatcher
import app.logging2.Logger2
import app.di.callforms.get

public val ServiceFactoryDefinition: Function2<Scope, ParametersHolder, ClearPoolDependencies> = { scope, _ ->
    ClearPoolDependencies(
        scope.getIoDispatcher(),
        scope.get(null, OkHttpClientCommonResources::class, null) as OkHttpClientCommonResources,
        scope.get(null, Logger2::class, null) as Logger2
    )
}
