package app.lookup

import app.result.ResourceCache
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier

/**
 * Looks up, in the started Koin, the lazily built client registered under a qualifier (a
 * ResourceCache), for code that runs outside any Koin scope.
 */
object InstanceLookup {
    fun byQualifier(qualifier: Qualifier): Any = GlobalContext.get().get<ResourceCache<*>>(qualifier)
}
