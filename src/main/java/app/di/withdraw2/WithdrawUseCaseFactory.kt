/*
 * Koin factory that gathers an IO dispatcher, a RemoteClient and three withdraw collaborators from
 * the scope. It builds a WithdrawRepository from them using named arguments, so parameter order
 * does not matter here.
 */
package app.di.withdraw2

import app.di.dispatchers.getIoDispatcher
import app.offramp3.WithdrawRepository
import org.koin.core.parameter.ParametersHolder
import app.apollo.ApolloClientWrapper as RemoteClient
import org.koin.core.scope.Scope
import withdraw2.DescribeTransactionMapper
import withdraw2.WithdrawProviderMapper
import app.withdraw.network.WithdrawApi
import app.di.callforms.get

object WithdrawUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, context: ParametersHolder): Any {
        val ioDispatcher = scope.getIoDispatcher()
        val remoteClient: RemoteClient = scope.get(null, RemoteClient::class, null)
        // The two mappers and the WithdrawApi resolve to the singletons WithdrawModuleDefinition
        // registers, so the repository shares those instances with any other consumer.
        val mapper: WithdrawProviderMapper = scope.get(null, WithdrawProviderMapper::class, null)
        val transactionMapper: DescribeTransactionMapper = scope.get(null, DescribeTransactionMapper::class, null)
        val api: WithdrawApi = scope.get(null, WithdrawApi::class, null)

        return WithdrawRepository(
            ioDispatcher = ioDispatcher,
            apolloClient = remoteClient,
            withdrawProviderMapper = mapper,
            describeTransactionMapper = transactionMapper,
            withdrawApi = api
        )
    }
}
