package app.di31

import app.config2.OkHttpClientCommonResources
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import locator.ServiceLocator
import retrofit2.Retrofit
import org.koin.core.qualifier.named

/**
 * Builds a Retrofit instance from the resolved builder, using the String obtained with this file's
 * named(...) key and the shared publicClient.
 */
public class PrimaryBaseRetrofitFactory : Function2<d_2, a_2, Any> {
    override fun invoke(scope: d_2, params: a_2): Any {
        // Retrofit's baseUrl throws IllegalArgumentException for a malformed URL, and for one
        // whose path does not end in "/".
        return (ServiceLocator.resolve(
                scope,
                "\$this\$single",
                params,
                "it",
                Retrofit.Builder::class.java,
                null,
                null
            ) as Retrofit.Builder)
            .baseUrl(scope.get<String>(Reflection.getOrCreateKotlinClass(String::class.java), named("lanbetor_base_url"), null))
            .client((scope.get<OkHttpClientCommonResources>(Reflection.getOrCreateKotlinClass(OkHttpClientCommonResources::class.java), null, null)).publicClient)
            .build()
    }

    companion object {
        public val instance: PrimaryBaseRetrofitFactory = PrimaryBaseRetrofitFactory()
    }
}
