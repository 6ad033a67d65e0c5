package app.di.withdraw2

import app.di.dispatchers.getIoDispatcher
import app.offramp3.WithdrawRepository
import org.koin.core.parameter.ParametersHolder
import remote.RemoteClient
import org.koin.core.scope.Scope
import withdraw2.DescribeTransactionMapper
import withdraw2.WithdrawProviderMapper
import app.withdraw.network.WithdrawApi

object WithdrawUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * All five lookups are unqualified, so each type needs a definition registered without a name.
     */
    override fun invoke(scope: Scope, context: ParametersHolder): Any {
        val ioDispatcher = scope.getIoDispatcher()
        val remoteClient: RemoteClient = scope.get(RemoteClient::class, null, null)
        val mapper: WithdrawProviderMapper = scope.get(WithdrawProviderMapper::class, null, null)
        val transactionMapper: DescribeTransactionMapper = scope.get(DescribeTransactionMapper::class, null, null)
        val api: WithdrawApi = scope.get(WithdrawApi::class, null, null)

        // The RemoteClient is passed as apolloClient; only the parameter name differs.
        return WithdrawRepository(
            ioDispatcher = ioDispatcher,
            apolloClient = remoteClient,
            withdrawProviderMapper = mapper,
            describeTransactionMapper = transactionMapper,
            withdrawApi = api
        )
    }
}
