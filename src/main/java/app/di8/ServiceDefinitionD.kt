/*
 * Wires MigrationStateReducer to a logger and to three migration sources resolved from the Koin
 * scope.
 */
package app.di8

import app.landing.MigrationStateReducer
import app.login.PolygonTokenCheck
import app.login.TransactionsProvider
import app.logging2.Logger2
import app.wallet.migration.MigrationNeededCheck
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * MigrationStateReducer(get, get, get, get)
 */
internal object ServiceDefinitionD : Function2<Scope, ParametersHolder, MigrationStateReducer> {
    override fun invoke(scope: Scope, context: ParametersHolder): MigrationStateReducer {
        // Arguments are matched by name, not by type. PolygonTokenCheck feeds hasPolygonBalance,
        // MigrationNeededCheck feeds hasEoaBalance, and TransactionsProvider feeds
        // getPendingOptimismMigration.
        return MigrationStateReducer(
            logger = scope.get<Logger2>(),
            hasPolygonBalance = scope.get<PolygonTokenCheck>(),
            hasEoaBalance = scope.get<MigrationNeededCheck>(),
            getPendingOptimismMigration = scope.get<TransactionsProvider>(),
        )
    }
}
