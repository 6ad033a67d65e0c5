/*
 * Builds an AttestationInterceptor, the type ExtensionListFactory requests. Its arguments are the
 * context ContextResolver derives from the scope, plus the AttestationTokenSource,
 * PlatformNameProvider and Logger2 definitions.
 */
package app.di31

import attestation.AttestationTokenSource
import attestation.PlatformNameProvider
import app.attestation.AttestationInterceptor
import app.logging2.Logger2
import environment.ContextResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Reflection

public class VerificationServiceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Arguments are evaluated left to right, so ContextResolver.resolve runs before any
        // scope.get. A missing definition makes scope.get throw, and no interceptor is built.
        return AttestationInterceptor(
            ContextResolver.resolve(scope),
            scope.get<AttestationTokenSource>(
                Reflection.getOrCreateKotlinClass(AttestationTokenSource::class.java),
                null,
                null,
            ),
            scope.get<PlatformNameProvider>(
                Reflection.getOrCreateKotlinClass(
                    PlatformNameProvider::class.java
                ),
                null,
                null,
            ),
            scope.get<Logger2>(
                Reflection.getOrCreateKotlinClass(Logger2::class.java),
                null,
                null,
            ),
        )
    }

    companion object {
        public val instance: VerificationServiceFactory =
            VerificationServiceFactory()
    }
}
