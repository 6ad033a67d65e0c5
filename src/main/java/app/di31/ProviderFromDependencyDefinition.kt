package app.di31

import org.koin.android.ext.koin.androidApplication
import app.network.ConnectivityStatus
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/**
 * Builds the status from this scope's Android application, whose connectivity manager it reads;
 * the context argument is unused.
 */
public val ProviderFromDependencyDefinition: Function2<Scope2, InstanceContext, ConnectivityStatus> = { scope, _ ->
    ConnectivityStatus(scope.androidApplication())
}
