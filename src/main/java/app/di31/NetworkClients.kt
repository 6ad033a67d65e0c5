package app.di31

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import serialization.BackupSerializer
import java.time.Duration

/**
 * Connect, call, read and write timeout of the OkHttp clients built by the definitions in this
 * package; the same minute as DEFAULT_TIMEOUT.
 */
val HTTP_CLIENT_TIMEOUT: Duration = Duration.ofSeconds(60)

/**
 * An Apollo client for the GraphQL API at [serverUrl] ("api_base_url"), sending through
 * [okHttpClient] and running [interceptors] around every operation.
 */
fun createApolloClient(okHttpClient: OkHttpClient, interceptors: List<ApolloInterceptor>, serverUrl: String): ApolloClient =
    ApolloClient.Builder()
        .serverUrl(serverUrl)
        .okHttpClient(okHttpClient)
        .addInterceptors(interceptors)
        .build()

/**
 * A Retrofit for the REST service at [baseUrl] (which must end in "/"), sending through [client]
 * and reading and writing JSON with [serializer].
 */
fun createRetrofit(serializer: BackupSerializer, baseUrl: String, client: OkHttpClient): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(serializer.converterFactory)
        .build()
