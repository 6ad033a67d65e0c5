/*
 * Gathers the scope's ConnectionPool and five OkHttp clients, each fetched by its own named
 * qualifier, into one OkHttpClientCommonResources.
 */
package app.di31

import app.config2.OkHttpClientCommonResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import app.di.callforms.get

/**
 * The constructor takes the authorized client before the unauthorized one, which is the reverse of
 * the order they are resolved in. Swapping those two arguments would silently mix the clients up.
 */
public val HttpClientsDefinition: Function2<Scope, ParametersHolder, OkHttpClientCommonResources> = { scope, _ ->
    val pool = scope.get(null, ConnectionPool::class, null) as ConnectionPool
    val publicClient = scope.get<OkHttpClient>(OkHttpClient::class, named("public_client"),
            null)
    val unauthorizedClient = scope.get<OkHttpClient>(OkHttpClient::class, named("wld_api_unauthorized_okhttp_client"),
            null)
    val authorizedClient = scope.get<OkHttpClient>(OkHttpClient::class, named("wld_api_authorized_okhttp_client"),
            null)
    val depositClient = scope.get<OkHttpClient>(OkHttpClient::class, named("deposit_client"),
            null)
    val withdrawClient = scope.get<OkHttpClient>(OkHttpClient::class, named("withdraw_client"),
            null)
    OkHttpClientCommonResources(pool, publicClient, authorizedClient, unauthorizedClient, depositClient, withdrawClient)
}
