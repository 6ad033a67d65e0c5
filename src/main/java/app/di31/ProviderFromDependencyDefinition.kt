package app.di31

import app.context.getConnectivityManager
import app.network.ConnectivityStatus
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Builds the status from this scope's connectivity manager; the context argument is unused.
 */
public val ProviderFromDependencyDefinition: Function2<Scope2, InstanceContext, ConnectivityStatus> = { scope, _ ->
    ConnectivityStatus(getConnectivityManager(scope))
}
