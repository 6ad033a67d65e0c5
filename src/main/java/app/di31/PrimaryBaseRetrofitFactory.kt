/*
 * IdentityRetrofitFactory and OrbRetrofitFactory build their Retrofit the same way and differ only
 * in the named key.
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
 * Builds a Retrofit instance from the resolved builder, using the String obtained with this file's
 * named key and the shared publicClient.
 */
public class PrimaryBaseRetrofitFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Evaluation runs left to right: builder resolution, then the named String, then the
        // OkHttpClientCommonResources lookup, then build. A failure at any step stops the chain
        // and nothing is returned.
        return (ServiceLocator.resolve(
                scope,
                "\$this\$single",
                params,
                "it",
                Retrofit.Builder::class.java,
                null,
                null
            ) as Retrofit.Builder)
            .baseUrl(scope.a(null, Reflection.getOrCreateKotlinClass(String::class.java), named("lanbetor_base_url")) as String)
            .client((scope.a(null, Reflection.getOrCreateKotlinClass(OkHttpClientCommonResources::class.java), null) as OkHttpClientCommonResources).publicClient)
            .build()
    }

    /**
     * The class holds no state, so one shared instance can serve every resolution.
     */
    companion object {
        public val instance: PrimaryBaseRetrofitFactory = PrimaryBaseRetrofitFactory()
    }
}
