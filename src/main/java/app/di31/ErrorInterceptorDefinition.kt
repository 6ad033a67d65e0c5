package app.di31

import app.config2.ClientInfo
import app.di.InstanceContext
import app.di.Scope2
import app.interceptors.ErrorInterceptor

/**
 * ErrorInterceptor is built with this scope's ClientInfo.
 */
public val ErrorInterceptorDefinition: Function2<Scope2, InstanceContext, ErrorInterceptor> = { scope, _ ->
    ErrorInterceptor(scope.get(null, ClientInfo::class, null) as ClientInfo)
}
