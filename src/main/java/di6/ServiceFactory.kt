/*
 * Koin definition function that builds a MyIdRepository from two dependencies resolved in the
 * calling scope.
 */
package di6

import analytics.settings.ApiClientProvider as DispatcherProvider
import app.identity2.MyIdRepository
import app.identity.query.GetLoggedInUsername as MyIdService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ServiceFactory : Function2<Scope, ParametersHolder, MyIdRepository> {
    /**
     * The parameters are ignored, and both dependencies are looked up by class with no qualifier,
     * so each must be registered or the get call throws.
     */
    override fun invoke(
        scope: Scope,
        instanceContext: ParametersHolder,
    ): MyIdRepository =
        MyIdRepository(
            myIdQuery = scope.get(MyIdService::class, null, null),
            secrets = scope.get(DispatcherProvider::class, null, null),
        )
}
