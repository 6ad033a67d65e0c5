package app.di.wallet

import providers.SupportedProviders as t0_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.dispatchers.getGlobalScope

/**
 * Function passed to [single] which defines how to construct [t0_2]
 */
val ProviderDefinition = { scope: Scope, _: ParametersHolder ->
    t0_2(
        scope.getGlobalScope()
    )
}
