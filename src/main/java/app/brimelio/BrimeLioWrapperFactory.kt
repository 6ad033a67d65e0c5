package app.brimelio

import app.analytics.BrimeLioClientHolder
import org.koin.core.context.GlobalContext
import app.result.ResourceCache
import bk.x_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object BrimeLioWrapperFactory : (Scope, ParametersHolder) -> BrimeLioClientHolder {
    override fun invoke(scope: Scope, context: ParametersHolder): BrimeLioClientHolder {
        // The cache is resolved now. get() runs only when the holder invokes the lambda, so
        // building the client is deferred.
        val resourceCache = GlobalContext.get().get<ResourceCache<x_2>>(named<x_2>())
        return BrimeLioClientHolder { resourceCache.get() }
    }
}
