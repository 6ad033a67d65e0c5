package app.di11

import app.cache.Cache2
import app.identity.query.ClearMeQueryCache
import app.identity.query.ClearMeQueryCache.ClearMeQueryCacheImpl
import org.koin.core.scope.Scope

object CredentialDefinition : Function2<Scope, hh0.a_2, ClearMeQueryCache> {

    override fun invoke(
        `$this$single`: Scope,
        it: hh0.a_2
    ): ClearMeQueryCache {
        // Cache2 is the same type that StatusDefinition passes to SignOut.
        return ClearMeQueryCacheImpl(cache = `$this$single`.get<Cache2>())
    }

}
