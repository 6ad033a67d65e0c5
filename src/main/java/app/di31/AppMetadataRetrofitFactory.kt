package app.di31

import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import locator.ServiceLocator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import org.koin.core.qualifier.named

/**
 * Unlike its siblings, takes the OkHttpClient directly under the "public_client" key rather than
 * from OkHttpClientCommonResources.
 */
public class AppMetadataRetrofitFactory : Function2<d_2, a_2, Any> {
    override fun invoke(scope: d_2, params: a_2): Any {
        // The baseUrl call throws IllegalArgumentException for a malformed URL or a path not
        // ending in "/".
        return (ServiceLocator.resolve(
                scope,
                "\$this\$single",
                params,
                "it",
                Retrofit.Builder::class.java,
                null,
                null
            ) as Retrofit.Builder)
            .baseUrl(scope.get<String>(Reflection.getOrCreateKotlinClass(String::class.java), named("app_metadata_base_url"), null))
            .client(scope.get<OkHttpClient>(Reflection.getOrCreateKotlinClass(OkHttpClient::class.java), named("public_client"), null))
            .build()
    }

    companion object {
        public val instance: AppMetadataRetrofitFactory =
            AppMetadataRetrofitFactory()
    }
}
