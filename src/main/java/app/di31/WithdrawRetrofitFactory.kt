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
 * Uses withdrawApiClient instead of publicClient, so requests get that client's configuration.
 */
public class WithdrawRetrofitFactory : Function2<d_2, a_2, Any> {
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
            .baseUrl(scope.a(null, Reflection.getOrCreateKotlinClass(String::class.java), o_2.h("withdraw_retrofit")) as String)
            .client((scope.a(null, Reflection.getOrCreateKotlinClass(OkHttpClientCommonResources::class.java), null) as OkHttpClientCommonResources).withdrawApiClient)
            .build()
    }

    companion object {
        public val instance: WithdrawRetrofitFactory =
            WithdrawRetrofitFactory()
    }
}
