/*
 * Registers six singleton definitions in the root scope of the withdraw Koin module. Each one
 * pairs a bound type with one of the Function2 factories in this package: WithdrawProviderMapper,
 * ViewModelDependency, JavascriptBridge.Factory, DescribeTransactionMapper, WithdrawApi and
 * AddressSigner. Every registration is followed by the same optional eager-creation step, gated by
 * the shared createdAtStart flag.
 */
package app.di.withdraw2

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import repository.ViewModelDependency
import app.bridge.JavascriptBridge
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import app.wallet2.SignMessageUseCase as AddressSigner
import withdraw2.DescribeTransactionMapper
import withdraw2.WithdrawProviderMapper
import app.withdraw.network.WithdrawApi
import app.di.callforms.SingleDefinitions
import app.di.callforms.createdAtStart

object WithdrawModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.apply {
            val rootQualifier = ScopeRegistry.rootScopeQualifier
            val kind = Kind.Singleton

            val providerMapperFactory = SingleDefinitions.register(
                BeanDefinition(rootQualifier, WithdrawProviderMapper::class, null, LocalStoreFactory, kind, emptyList()),
                this
            )
            // The definition is queued for creation at Koin start only when createdAtStart is
            // true; otherwise Koin builds the singleton on its first request.
            if (createdAtStart) {
                prepareForCreationAtStart(providerMapperFactory)
            }

            // ViewModelDependency is produced by WithdrawUseCaseFactory, which builds a
            // WithdrawRepository. That factory resolves the provider mapper, transaction mapper
            // and WithdrawApi defined in this module, plus a RemoteClient and an IO dispatcher
            // that this module does not register.
            val repositoryFactory = SingleDefinitions.register(
                BeanDefinition(rootQualifier, ViewModelDependency::class, null, WithdrawUseCaseFactory, kind, emptyList()),
                this
            )
            if (createdAtStart) {
                prepareForCreationAtStart(repositoryFactory)
            }

            val clientGatewayFactory = SingleDefinitions.register(
                BeanDefinition(rootQualifier, JavascriptBridge.Factory::class, null, ClientGatewayFactory, kind, emptyList()),
                this
            )
            if (createdAtStart) {
                prepareForCreationAtStart(clientGatewayFactory)
            }

            val transactionMapperFactory = SingleDefinitions.register(
                BeanDefinition(rootQualifier, DescribeTransactionMapper::class, null, LocalCacheFactory, kind, emptyList()),
                this
            )
            if (createdAtStart) {
                prepareForCreationAtStart(transactionMapperFactory)
            }

            val withdrawApiFactory = SingleDefinitions.register(
                BeanDefinition(rootQualifier, WithdrawApi::class, null, WithdrawApiFactory, kind, emptyList()),
                this
            )
            if (createdAtStart) {
                prepareForCreationAtStart(withdrawApiFactory)
            }

            // The bound type is AddressSigner, the alias of SignMessageUseCase, and its instance
            // comes from WithdrawRepositoryFactory, which returns a WalletAddressSigner.
            val signerFactory = SingleDefinitions.register(
                BeanDefinition(rootQualifier, AddressSigner::class, null, WithdrawRepositoryFactory, kind, emptyList()),
                this
            )
            if (createdAtStart) {
                prepareForCreationAtStart(signerFactory)
            }

        }
    }
}
