package app.di31

import app.context.getConnectivityManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.ConnectivityStatus

/**
 * Builds the status from this scope's connectivity manager; the context argument is unused.
 */
public val ProviderFromDependencyDefinition: Function2<Scope, ParametersHolder, ConnectivityStatus> = { scope, _ ->
    ConnectivityStatus(getConnectivityManager(scope))
}
