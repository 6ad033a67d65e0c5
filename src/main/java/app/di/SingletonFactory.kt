package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Takes no dependencies, so both lambda arguments are ignored.
 */
val SingletonFactory = { _: Scope, _: ParametersHolder ->
    DefaultApiClientProvider()
}
