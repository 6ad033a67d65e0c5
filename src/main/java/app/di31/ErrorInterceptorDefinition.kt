package app.di31

import app.config2.ClientInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.interceptors.ErrorInterceptor

/**
 * ErrorInterceptor is built with this scope's ClientInfo.
 */
public val ErrorInterceptorDefinition: Function2<Scope, ParametersHolder, ErrorInterceptor> = { scope, _ ->
    ErrorInterceptor(scope.get<ClientInfo>(ClientInfo::class, null, null))
}
