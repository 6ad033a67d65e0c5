/*
 * Builds a Retrofit with the String under withdraw_retrofit as the base URL and
 * OkHttpClientCommonResources.withdrawApiClient as the client. It mirrors DepositRetrofitFactory,
 * with its own key and client.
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

public class WithdrawRetrofitFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The client comes from a field of the unqualified OkHttpClientCommonResources. Changing
        // which OkHttpClient withdraw calls use therefore means changing that field or this line,
        // not a named definition.
        return (ServiceLocator.resolve(
                scope,
                "\$this\$single",
                params,
                "it",
                Retrofit.Builder::class.java,
                null,
                null
            ) as Retrofit.Builder)
            .baseUrl(scope.a(null, Reflection.getOrCreateKotlinClass(String::class.java), named("withdraw_retrofit")) as String)
            .client((scope.a(null, Reflection.getOrCreateKotlinClass(OkHttpClientCommonResources::class.java), null) as OkHttpClientCommonResources).withdrawApiClient)
            .build()
    }

    companion object {
        public val instance: WithdrawRetrofitFactory =
            WithdrawRetrofitFactory()
    }
}
