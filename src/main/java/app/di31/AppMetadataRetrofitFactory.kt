/*
 * Builds a Retrofit from the resolved Retrofit.Builder, taking the String under
 * app_metadata_base_url as the base URL and the OkHttpClient under public_client as the client.
 * Unlike the other Retrofit factories here, it does not read a field of
 * OkHttpClientCommonResources.
 */
package app.di31

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import locator.ServiceLocator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import org.koin.core.qualifier.named

public class AppMetadataRetrofitFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The steps run in order: builder, base URL, client, build. A malformed URL makes baseUrl
        // throw IllegalArgumentException before the client is fetched.
        return (ServiceLocator.resolve(
                scope,
                "\$this\$single",
                params,
                "it",
                Retrofit.Builder::class.java,
                null,
                null
            ) as Retrofit.Builder)
            .baseUrl(scope.a(null, Reflection.getOrCreateKotlinClass(String::class.java), named("app_metadata_base_url")) as String)
            .client(scope.a(null, Reflection.getOrCreateKotlinClass(OkHttpClient::class.java), named("public_client")) as OkHttpClient)
            .build()
    }

    companion object {
        public val instance: AppMetadataRetrofitFactory =
            AppMetadataRetrofitFactory()
    }
}
