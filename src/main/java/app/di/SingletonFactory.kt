/*
 * Koin definition lambda that ignores its scope and parameters and returns a new
 * DefaultApiClientProvider.
 */
package app.di
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope


val SingletonFactory = { _: Scope, _: ParametersHolder ->
    DefaultApiClientProvider()
}
