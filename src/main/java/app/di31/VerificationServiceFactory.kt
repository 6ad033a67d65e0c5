package app.di31

import attestation.AttestationTokenSource
import attestation.PlatformNameProvider
import app.attestation.AttestationInterceptor
import app.logging2.Logger2
import environment.ContextResolver
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection

public class VerificationServiceFactory : Function2<d_2, a_2, Any> {
    override fun invoke(scope: d_2, params: a_2): Any {
        // Arguments are evaluated left to right, so ContextResolver.resolve runs before any cast.
        // A failing cast throws ClassCastException and no interceptor is built.
        return AttestationInterceptor(
            ContextResolver.resolve(scope),
            scope.a(
                null,
                Reflection.getOrCreateKotlinClass(AttestationTokenSource::class.java),
                null,
            ) as AttestationTokenSource,
            scope.a(
                null,
                Reflection.getOrCreateKotlinClass(
                    PlatformNameProvider::class.java
                ),
                null,
            ) as PlatformNameProvider,
            scope.a(
                null,
                Reflection.getOrCreateKotlinClass(Logger2::class.java),
                null,
            ) as Logger2,
        )
    }

    companion object {
        public val instance: VerificationServiceFactory =
            VerificationServiceFactory()
    }
}
