package app.di31

import animation.AnimationVectors
import app.cache2.ClearPoolDependencies
import app.cache2.ConnectivityMonitor
import app.connectivity.ConnectivityHandler
import app.logging2.Logger2
import app.network.NetworkStatusSource
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection

/**
 * Only wires dependencies. The monitor receives all five at construction, and no other work
 * happens here.
 */
internal class SyncServiceFactory : Function2<d_2, a_2, Any> {
    override fun invoke(scope: d_2, params: a_2): Any {
        // The five positional arguments are evaluated left to right, so
        // AnimationVectors.resolveContext runs first. Any failing cast throws ClassCastException
        // before ConnectivityMonitor is constructed.
        return ConnectivityMonitor(
            AnimationVectors.resolveContext(scope),
            scope.a(
                null,
                Reflection.getOrCreateKotlinClass(ClearPoolDependencies::class.java),
                null,
            ) as ClearPoolDependencies,
            scope.a(
                null,
                Reflection.getOrCreateKotlinClass(
                    ConnectivityHandler::class.java
                ),
                null,
            ) as ConnectivityHandler,
            scope.a(
                null,
                Reflection.getOrCreateKotlinClass(NetworkStatusSource::class.java),
                null,
            ) as NetworkStatusSource,
            scope.a(
                null,
                Reflection.getOrCreateKotlinClass(Logger2::class.java),
                null,
            ) as Logger2,
        )
    }

    companion object {
        public val instance: SyncServiceFactory =
            SyncServiceFactory()
    }
}
