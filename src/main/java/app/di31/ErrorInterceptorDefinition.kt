package app.di31

import app.config2.ClientInfo
import app.interceptors.ErrorInterceptor
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.get

/**
 * ErrorInterceptor is built with this scope's ClientInfo.
 */
public val ErrorInterceptorDefinition: Function2<Scope2, InstanceContext, ErrorInterceptor> = { scope, _ ->
    ErrorInterceptor(scope.get(null, ClientInfo::class, null) as ClientInfo)
}
