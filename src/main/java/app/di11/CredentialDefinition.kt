/*
 * Supplies Koin with a ClearMeQueryCache whose implementation receives the scope's Cache2, the
 * same cache type StatusDefinition hands to SignOutImpl.
 */
package app.di11

import app.cache.Cache2
import app.identity.query.ClearMeQueryCache
import app.identity.query.ClearMeQueryCache.ClearMeQueryCacheImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CredentialDefinition : Function2<Scope, ParametersHolder, ClearMeQueryCache> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): ClearMeQueryCache {
        return ClearMeQueryCacheImpl(cache = `$this$single`.get<Cache2>())
    }

}
