/*
 * Declares a Koin module with one binding: requests for SignatureFetcher get an
 * ExternalAppNavigator. That navigator is built from the Android application, the type imported as
 * Navigator and the type imported as CoroutineDispatchers, both resolved from the same container
 * with no qualifier.
 */
package app.factory

import org.koin.android.ext.koin.androidApplication
import registration.ModuleRegistrar
import org.koin.dsl.module
import app.logging2.Logger2 as CoroutineDispatchers
import app.external.ExternalAppNavigator
import app.navigation4.NavigationHandler as Navigator
import app.external.SignatureFetcher
import org.koin.core.registry.ScopeRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

val module =
  module {
    // The definition is attached to the root scope, so it can be resolved without opening a child
    // scope.
    val rootQualifier = ScopeRegistry.rootScopeQualifier
    // Kind.Factory makes Koin run the lambda on every lookup, so each consumer gets its own
    // ExternalAppNavigator instead of a shared one.
    val kind = Kind.Factory
    // Factory definition whose primary type is SignatureFetcher
    ModuleRegistrar.registerFactory(
      BeanDefinition(
        rootQualifier,
        SignatureFetcher::class,
        null,
        { _: ParametersHolder ->
          ExternalAppNavigator(
            androidApplication(),
            get(Navigator::class, null, null),
            get(CoroutineDispatchers::class, null, null),
          )
        },
        kind,
        emptyList(),
      ),
      this,
      this,
      "module",
      "factory",
    )
  }
