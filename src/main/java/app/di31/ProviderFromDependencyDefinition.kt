package app.di31

import app.context.getConnectivityManager
import app.di.InstanceContext
import app.di.Scope2
import app.network.ConnectivityStatus

/**
 * Builds the status from this scope's connectivity manager; the context argument is unused.
 */
public val ProviderFromDependencyDefinition: Function2<Scope2, InstanceContext, ConnectivityStatus> = { scope, _ ->
    ConnectivityStatus(getConnectivityManager(scope))
}
