/*
 * Supplies the factory lambda for TransactionRepository. It ignores its parameters and builds the
 * repository from the scope's IO dispatcher, an ApolloClientWrapper and a TransactionDecimals, all
 * resolved from the given scope each time the lambda runs.
 */
package app.di.core

import app.apollo.ApolloClientWrapper
import app.di.dispatchers.getIoDispatcher
import app.transaction.TransactionDecimals
import app.transactions.TransactionRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object ClientServiceFactory {
    /**
     * ApolloClientWrapper and TransactionDecimals must be resolvable from the same scope that supplies
     * the IO dispatcher.
     */
    val instance: (Scope, ParametersHolder) -> TransactionRepository =
        { scope: Scope, _: ParametersHolder ->
            TransactionRepository(
                scope.getIoDispatcher(),
                scope.get<ApolloClientWrapper>(ApolloClientWrapper::class, null, null),
                scope.get(null, TransactionDecimals::class, null) as TransactionDecimals
            )
        }
}
