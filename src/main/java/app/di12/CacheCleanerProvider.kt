/*
 * Ignores both arguments and always returns CacheCleaner itself, so no new instance is built per
 * lookup.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [CacheCleaner]. */
object CacheCleanerProvider : Function2<Scope, ParametersHolder, CacheCleaner> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): CacheCleaner = CacheCleaner
}
