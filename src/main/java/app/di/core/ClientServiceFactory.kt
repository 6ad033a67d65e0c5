package app.di.core

import app.apollo.ApolloClientWrapper
import app.di.dispatchers.getIoDispatcher
import app.transaction.TransactionDecimals
import app.transactions.TransactionRepository
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.get

object ClientServiceFactory {
    /**
     * ApolloClientWrapper and TransactionDecimals must be resolvable from the same scope that supplies
     * the IO dispatcher.
     */
    val instance: (Scope2, InstanceContext) -> TransactionRepository =
        { scope: Scope2, _: InstanceContext ->
            TransactionRepository(
                scope.getIoDispatcher(),
                scope.get<ApolloClientWrapper>(ApolloClientWrapper::class, null, null),
                scope.get(null, TransactionDecimals::class, null) as TransactionDecimals
            )
        }
}
