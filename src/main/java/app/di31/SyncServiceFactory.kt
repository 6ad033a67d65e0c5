/*
 * Builds a ConnectivityMonitor from the Android Application and four dependencies registered
 * without qualifiers: ClearPoolDependencies, ConnectivityHandler, NetworkStatusSource and Logger2.
 * The class keeps no fields, so the shared companion instance can serve every resolution.
 */
package app.di31

import org.koin.android.ext.koin.androidApplication
import app.cache2.ClearPoolDependencies
import app.cache2.ConnectivityMonitor
import app.connectivity.ConnectivityHandler
import app.logging2.Logger2
import app.network.NetworkStatusSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Reflection

internal class SyncServiceFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * androidApplication() throws when Koin was started without an Android context, so this
     * definition needs that context set at startup. Each scope.get also throws if its type has no
     * definition, and then no monitor is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The five positional arguments are evaluated left to right, so
        // androidApplication() runs first. Any failing cast throws ClassCastException
        // before ConnectivityMonitor is constructed.
        return ConnectivityMonitor(
            scope.androidApplication(),
            scope.get<ClearPoolDependencies>(
                Reflection.getOrCreateKotlinClass(ClearPoolDependencies::class.java),
                null,
                null,
            ),
            scope.get<ConnectivityHandler>(
                Reflection.getOrCreateKotlinClass(
                    ConnectivityHandler::class.java
                ),
                null,
                null,
            ),
            scope.get<NetworkStatusSource>(
                Reflection.getOrCreateKotlinClass(NetworkStatusSource::class.java),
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
        public val instance: SyncServiceFactory =
            SyncServiceFactory()
    }
}
