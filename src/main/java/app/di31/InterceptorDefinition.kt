package app.di31

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.interceptors.UserAgentInterceptor
import app.locale2.LocaleProvider

/**
 * The user agent interceptor reads locale from this scope's LocaleProvider.
 */
public val InterceptorDefinition: Function2<Scope, ParametersHolder, UserAgentInterceptor> = { scope, _ ->
    UserAgentInterceptor(scope.get<LocaleProvider>(LocaleProvider::class, null, null))
}
