package app.di31

import app.cache2.ClearPoolDependencies
import app.config2.OkHttpClientCommonResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.dispatchers.getIoDispatcher
import app.logging2.Logger2

/**
 * The IO dispatcher, shared HTTP resources and logger must be passed in ClearPoolDependencies
 * constructor order.
 */
public val ServiceFactoryDefinition: Function2<Scope, ParametersHolder, ClearPoolDependencies> = { scope, _ ->
    ClearPoolDependencies(
        scope.getIoDispatcher(),
        scope.get<OkHttpClientCommonResources>(OkHttpClientCommonResources::class, null, null),
        scope.get<Logger2>(Logger2::class, null, null)
    )
}
