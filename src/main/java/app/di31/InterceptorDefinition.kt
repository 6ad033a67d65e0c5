package app.di31

import app.di.InstanceContext
import app.di.Scope2
import app.interceptors.UserAgentInterceptor
import app.locale.LocaleProvider

/**
 * The user agent interceptor reads locale from this scope's LocaleProvider.
 */
public val InterceptorDefinition: Function2<Scope2, InstanceContext, UserAgentInterceptor> = { scope, _ ->
    UserAgentInterceptor(scope.get(null, LocaleProvider::class, null) as LocaleProvider)
}
