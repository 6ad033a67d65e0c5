package app.di.core

import app.apollo.ApolloClientWrapper
import app.di.dispatchers.getIoDispatcher
import app.transaction.TransactionDecimals
import app.transactions.TransactionRepository
import parameters.InstanceContext
import scopes.Scope2

object ClientServiceFactory {
    /**
     * ApolloClientWrapper and TransactionDecimals must be resolvable from the same scope that supplies
     * the IO dispatcher.
     */
    val instance: (Scope2, InstanceContext) -> TransactionRepository =
        { scope: Scope2, _: InstanceContext ->
            TransactionRepository(
                scope.getIoDispatcher(),
                scope.get(null, ApolloClientWrapper::class, null) as ApolloClientWrapper,
                scope.get(null, TransactionDecimals::class, null) as TransactionDecimals
            )
        }
}
