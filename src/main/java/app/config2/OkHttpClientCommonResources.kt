/*
 * Holds one shared ConnectionPool with five OkHttp clients, and lists those clients together.
 */
package app.config2

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

public data class OkHttpClientCommonResources(
    public val connectionPool: ConnectionPool,
    public val publicClient: OkHttpClient,
    public val wldApiAuthorizedClient: OkHttpClient,
    public val wldApiUnauthorizedCient: OkHttpClient,
    public val depositApiClient: OkHttpClient,
    public val withdrawApiClient: OkHttpClient,
) {
    /**
     * The order is public, authorized, unauthorized, deposit, withdraw; copy() runs the
     * constructor again, so it builds a fresh list.
     */
    public val clients: List<OkHttpClient> = listOf(
        publicClient,
        wldApiAuthorizedClient,
        wldApiUnauthorizedCient,
        depositApiClient,
        withdrawApiClient,
    )
}
