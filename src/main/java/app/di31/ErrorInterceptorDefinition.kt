/*
 * Creates a new ErrorInterceptor from the scope's ClientInfo each time it is called; parameters
 * are ignored.
 */
package app.di31

import app.config2.ClientInfo
import app.interceptors.ErrorInterceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

public val ErrorInterceptorDefinition: Function2<Scope, ParametersHolder, ErrorInterceptor> = { scope, _ ->
    ErrorInterceptor(scope.get(null, ClientInfo::class, null) as ClientInfo)
}
