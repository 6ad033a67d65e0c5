/*
 * Returns a two-element list of Apollo interceptors, with fraud ingest first and attestation
 * second, each resolved by its concrete class.
 */
package app.di31

import app.fraud.FraudIngestInterceptor
import app.attestation.AttestationInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Reflection
import com.apollographql.apollo3.interceptor.ApolloInterceptor

public class ExtensionListFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // listOf keeps this order, so code iterating the list sees FraudIngestInterceptor before
        // AttestationInterceptor. The ApolloInterceptor type argument only types the results; the
        // KClass argument picks the definition.
        return listOf(
            scope.get<ApolloInterceptor>(
                Reflection.getOrCreateKotlinClass(FraudIngestInterceptor::class.java),
                null,
                null,
            ),
            scope.get<ApolloInterceptor>(
                Reflection.getOrCreateKotlinClass(
                    AttestationInterceptor::class.java
                ),
                null,
                null,
            ),
        )
    }

    companion object {
        public val instance: ExtensionListFactory =
            ExtensionListFactory()
    }
}
