package app.wallet.di2

import app.wallet.migration.MigrationNeededCheck
import app.wallet.migration.TokenMigrator
import app.wallet.migration.WalletMigrator
import analytics.settings.ApiClient
import analytics.settings.AppSettings
import app.flags.FeatureFlag
import app.transaction.status.EtherService
import ether.transaction.TransactionConfig
import ether.transaction.Web3EtherTransactionService
import app.di.dispatchers.getBackgroundDispatcher
import app.di.dispatchers.getIoDispatcher
import app.metadata.AppMetadataProvider
import app.repository.TransactionRepository
import app.wallet2.ConvertFiatUseCase
import app.wallet4.DeploymentStateUseCase
import app.wallet4.SyncWalletUseCase
import app.scheduling.PeriodicTaskFactory
import app.transaction.status.TransactionStatusPoller
import app.transaction.sync.OptimismMigrationRepository
import org.koin.dsl.module

/**
 * Koin builds singles on first request, so declaration order does not constrain dependencies.
 */
val walletModule =
    module {
        // Each single gives every injection of this interface the same instance.
        single<TokenMigrator>(definition = WalletRepositoryDefinition)
        single<MigrationNeededCheck>(definition = WalletStateDefinition)
        single<WalletMigrator>(definition = WalletViewModelDefinition)
        // The backend's side of sent and migration transactions. The migration receiver is a
        // setting (lanbetor.properties); the Uniswap router comes from the app metadata when asked.
        single<TransactionRepository> {
            val metadata = get<AppMetadataProvider>()
            OptimismMigrationRepository(
                ioDispatcher = getIoDispatcher(),
                apolloClient = get(),
                optimismMigrationReceiver = AppSettings.getInstance().string("lanbetor.optimism_migration_receiver"),
                uniswapRouterContractAddress = { metadata.getAppMetadata().uniswapRouterContractAddress },
            )
        }
        // The pending transactions PendingTransactionsLoader hands to the status poller.
        single<transaction.TransactionRepository> {
            val repository = get<TransactionRepository>()
            transaction.TransactionRepository { repository.getBridgeTransactions() }
        }
        // The wallet's deployment on each chain (WalletDeployer) and the fiat amount of a
        // merchant transaction (DorbeFen deposits).
        single<SyncWalletUseCase> { SyncWalletUseCase.SyncWalletImpl(get(), get(), get()) }
        single<DeploymentStateUseCase> { DeploymentStateUseCase.DeploymentStateUseCaseImpl(get()) }
        single<ConvertFiatUseCase> { ConvertFiatUseCase.Impl(get()) }
        // Keys, addresses, signatures and transfers on Polygon (chain 137; Mumbai, 80001, on
        // staging), through the RPC node the remote configuration names.
        single<EtherService> {
            val staging = get<ApiClient>().isStaging
            Web3EtherTransactionService(
                ioDispatcher = getIoDispatcher(),
                transactionConfig = TransactionConfig(
                    chainId = if (staging) 80001L else 137L,
                    rpcUrlConfigurationField = if (staging) FeatureFlag.RpcUrlStagingFlag else FeatureFlag.RpcUrlProductionFlag,
                ),
                logger = get(),
                getUserConfigurationValue = get(),
            )
        }
        // Polls the statuses of sent transactions every 3 s for at most ten minutes.
        single<TransactionStatusPoller> {
            TransactionStatusPoller.TransactionPoller(
                pollingJob = get<PeriodicTaskFactory>().newTask(duration = 600_000, interval = 3_000),
                etherService = get(),
                transactionRepository = get(),
                logger = get(),
                coroutineDispatcher = getBackgroundDispatcher(),
            )
        }
    }
