package app.di31

import app.config2.OkHttpClientCommonResources
import app.di.InstanceContext
import app.di.QualifierFactory
import app.di.Scope2
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

/**
 * Gathers the connection pool and five OkHttpClient instances, each picked by its string
 * qualifier, into one OkHttpClientCommonResources. Arguments follow the constructor order, so
 * swapping two same-typed clients compiles but mixes them up.
 */
public val HttpClientsDefinition: Function2<Scope2, InstanceContext, OkHttpClientCommonResources> = { scope, _ ->
    val pool = scope.get(null, ConnectionPool::class, null) as ConnectionPool
    val publicClient = scope.get(null, OkHttpClient::class,
            QualifierFactory.stringKey("public_client")) as OkHttpClient
    val unauthorizedClient = scope.get(null, OkHttpClient::class,
            QualifierFactory.stringKey("wld_api_unauthorized_okhttp_client")) as OkHttpClient
    val authorizedClient = scope.get(null, OkHttpClient::class,
            QualifierFactory.stringKey("wld_api_authorized_okhttp_client")) as OkHttpClient
    val depositClient = scope.get(null, OkHttpClient::class,
            QualifierFactory.stringKey("deposit_client")) as OkHttpClient
    val withdrawClient = scope.get(null, OkHttpClient::class,
            QualifierFactory.stringKey("withdraw_client")) as OkHttpClient
    OkHttpClientCommonResources(pool, publicClient, unauthorizedClient, authorizedClient, depositClient, withdrawClient)
}
