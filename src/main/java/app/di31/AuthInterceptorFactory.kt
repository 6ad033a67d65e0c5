package app.di31

import app.interceptors.AuthorizationInterceptor
import org.koin.core.scope.Scope

/**
 * The header AuthInterceptor sends the user's token in. It is Authorization in every environment:
 * the staging gate reads its own header (StagingAuthorizationInterceptor), so nothing in [scope]
 * changes it.
 */
object AuthInterceptorFactory {
    @Suppress("UNUSED_PARAMETER")
    fun resolve(scope: Scope): String = AuthorizationInterceptor.HEADER
}
