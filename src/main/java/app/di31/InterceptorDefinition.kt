/*
 * Creates a new UserAgentInterceptor from the scope's LocaleProvider each time it is called;
 * parameters are ignored.
 */
package app.di31

import app.interceptors.UserAgentInterceptor
import app.locale2.LocaleProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

public val InterceptorDefinition: Function2<Scope, ParametersHolder, UserAgentInterceptor> = { scope, _ ->
    UserAgentInterceptor(scope.get(null, LocaleProvider::class, null) as LocaleProvider)
}
