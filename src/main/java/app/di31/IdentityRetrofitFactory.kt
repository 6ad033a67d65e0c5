package app.di31

import app.config2.OkHttpClientCommonResources
import e0.o_2
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import locator.ServiceLocator
import retrofit2.Retrofit
import org.koin.core.qualifier.named

/**
 * Same wiring as the other Retrofit factories: a String from this file's o_2.h key and
 * publicClient.
 */
internal class IdentityRetrofitFactory : Function2<d_2, a_2, Any> {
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
            .baseUrl(scope.a(null, Reflection.getOrCreateKotlinClass(String::class.java), o_2.h("identity_base_url")) as String)
            .client((scope.a(null, Reflection.getOrCreateKotlinClass(OkHttpClientCommonResources::class.java), null) as OkHttpClientCommonResources).publicClient)
            .build()
    }

    companion object {
        public val instance: IdentityRetrofitFactory =
            IdentityRetrofitFactory()
    }
}
