package app.di31

import org.koin.android.ext.koin.androidApplication
import app.network.ConnectivityStatus
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the status from this scope's Android application, whose connectivity manager it reads;
 * the context argument is unused.
 */
public val ProviderFromDependencyDefinition: Function2<Scope, ParametersHolder, ConnectivityStatus> = { scope, _ ->
    ConnectivityStatus(scope.androidApplication())
}
