/*
 * Builds a Koin module with three singletons: AppUpdateQuery, StoreServicesQuery and
 * AppStatusQuery, each made by a factory value from this package. Since createdAtStart is false,
 * each is built on first resolve.
 */
package app.di13

import org.koin.dsl.module
import app.update.AppStatusQuery
import app.update.AppUpdateQuery
import app.update.StoreServicesQuery
import org.koin.core.module.Module

object AppModule {
  val APP_MODULE = module(false, AppModuleDefinition)

  private object AppModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
      with(module) {

        single<AppUpdateQuery>(
          definition = AppUpdateQueryFactory
        )

        single<StoreServicesQuery>(
          definition = StoreServicesQueryFactory
        )

        // The AppStatusQuery factory resolves the two singletons above from the same scope.
        single<AppStatusQuery>(
          definition = ComposedServiceFactory
        )
      }
    }
  }
}
