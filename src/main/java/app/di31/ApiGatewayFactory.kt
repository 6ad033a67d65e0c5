/*
 * Koin factory that resolves the ApiClient from the scope and wraps it in
 * ClientInfo.ClientInfoImpl; invoke narrows its declared return type from Any to ClientInfo.
 */
package app.di31

import analytics.settings.ApiClient
import app.config2.ClientInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.callforms.get

object ApiGatewayFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, context: ParametersHolder): ClientInfo {
        val apiClient: ApiClient = scope.get(null, ApiClient::class, null)

        return ClientInfo.ClientInfoImpl(apiClient)
    }
}
