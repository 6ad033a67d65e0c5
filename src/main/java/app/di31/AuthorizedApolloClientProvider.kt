/*
 * Builds an ApolloClient over the authorized OkHttp client, adds the shared Apollo interceptor
 * list and points it at the API base URL, resolving each from Koin by its named qualifier.
 */
package app.di31

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val AuthorizedApolloClientProvider: Definition<ApolloClient> = {
    ApolloClient.Builder().apply {
        okHttpClient(
            get<OkHttpClient>(
                named("wld_api_authorized_okhttp_client"),
            ),
        )

        addInterceptors(
            get<List<ApolloInterceptor>>(
                named("apollo_interceptors_key"),
            ),
        )

        serverUrl(
            get<String>(named("api_base_url")),
        )
    }.build()
}
