/*
 * Koin definition that ignores its parameters and builds AppUpdateQueryImpl from the scope's
 * VersionFetcher; get() throws if that type is unregistered.
 */
package app.di13

import app.domain.version.VersionFetcher
import app.update.AppUpdateQuery
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AppUpdateQueryFactory: Function2<Scope, ParametersHolder, AppUpdateQuery.AppUpdateQueryImpl> =
  { it, _ ->
    AppUpdateQuery.AppUpdateQueryImpl(it.get(clazz = VersionFetcher::class))
  }
