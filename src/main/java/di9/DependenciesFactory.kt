/*
 * Assembles the swap dependency bundle for Koin. It resolves nine services from the scope, one
 * after another, and passes them to the SwapDependencies constructor with five provider objects.
 * The date-time provider is resolved through ServiceLocator.resolveChecked with the incoming
 * parameters. The other eight use plain scope.get with no qualifier, so a missing definition fails
 * its lookup before the constructor is reached.
 */
package di9

import app.identity.query.WalletAddressQuery
import app.login.Analytics
import app.login.WalletDeployer
import app.logging2.Logger2
import app.swap.AppDependencies
import app.time.DateTimeProvider
import app.transaction.repository.TransactionRepository
import app.transaction.status.EtherService
import app.transaction.status.TransactionStatusPoller
import app.wallet.WalletStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.callforms.ServiceLocator

object DependenciesFactory : Function2<Scope, ParametersHolder, AppDependencies.SwapDependencies> {
   override fun invoke(scope: Scope, params: ParametersHolder): AppDependencies.SwapDependencies {
      // The labels and the Java class are passed to resolveChecked unchanged, and its result is
      // cast, so a value of any other type raises ClassCastException here.
      val dateTimeProvider = ServiceLocator.resolveChecked(
         scope,
         "\$this\$single",
         params,
         "it",
         DateTimeProvider::class.java,
         null,
         null
      ) as DateTimeProvider
      // Resolves the TransactionRepository singleton that AppModules registers.
      val transactionRepository = scope.get<TransactionRepository>(
         TransactionRepository::class,
         null,
         null
      )
      val walletAddressQuery = scope.get<WalletAddressQuery>(
         WalletAddressQuery::class,
         null,
         null
      )
      val walletStore = scope.get<WalletStore>(
         WalletStore::class,
         null,
         null
      )
      val etherService = scope.get<EtherService>(
         EtherService::class,
         null,
         null
      )
      val txPoller = scope.get<TransactionStatusPoller>(
         TransactionStatusPoller::class,
         null,
         null
      )
      val walletDeployer = scope.get<WalletDeployer>(
         WalletDeployer::class,
         null,
         null
      )
      val logger = scope.get<Logger2>(
         Logger2::class,
         null,
         null
      )
      val analytics = scope.get<Analytics>(
         Analytics::class,
         null,
         null
      )
      // Argument order must match the constructor's parameters. The last five are objects rather
      // than resolved beans, and each reads AppMetadata only when invoked, so building the bundle
      // does not read metadata.
      return AppDependencies.SwapDependencies(
         dateTimeProvider,
         transactionRepository,
         walletAddressQuery,
         walletStore,
         etherService,
         txPoller,
         walletDeployer,
         logger,
         analytics,
         WldSwapSlippageToleranceProvider,
         SwapSlippageToleranceProvider,
         WldSwapFeeProvider,
         SwapFeeProvider,
         SwapDeadlineProvider
      )
   }
}
