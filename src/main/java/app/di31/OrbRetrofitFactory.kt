/*
 * Builds a Retrofit with the String under orb_base_url as the base URL and
 * OkHttpClientCommonResources.publicClient as the client. IdentityRetrofitFactory and
 * PrimaryBaseRetrofitFactory use the same client.
 */
package app.di31

import app.config2.OkHttpClientCommonResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection
import locator.ServiceLocator
import retrofit2.Retrofit
import org.koin.core.qualifier.named

/**
 * Same wiring as the other Retrofit factories: a String from this file's named key and
 * publicClient.
 */
public class OrbRetrofitFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The String cast is checked only at run time. A non-String value under orb_base_url
        // throws ClassCastException before the client is fetched or build() runs.
        return (ServiceLocator.resolve(
                scope,
                "\$this\$single",
                params,
                "it",
                Retrofit.Builder::class.java,
                null,
                null
            ) as Retrofit.Builder)
            .baseUrl(scope.a(null, Reflection.getOrCreateKotlinClass(String::class.java), named("orb_base_url")) as String)
            .client((scope.a(null, Reflection.getOrCreateKotlinClass(OkHttpClientCommonResources::class.java), null) as OkHttpClientCommonResources).publicClient)
            .build()
    }

    companion object {
        public val instance: OrbRetrofitFactory = OrbRetrofitFactory()
    }
}
