package di9

import app.di.ServiceLocator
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
import hh0.a_2
import kh0.d_2

/**
 * Registered in AppModules as a Singleton bound to AppDependencies, which both handler factories
 * resolve.
 */
object DependenciesFactory : Function2<d_2, a_2, AppDependencies.SwapDependencies> {
   override fun invoke(scope: d_2, params: a_2): AppDependencies.SwapDependencies {
      // Only DateTimeProvider goes through resolveChecked with the definition's receiver and
      // parameter names; the rest come straight from scope.
      val dateTimeProvider = ServiceLocator.resolveChecked(
         scope,
         "\$this\$single",
         params,
         "it",
         DateTimeProvider::class.java,
         null,
         null
      ) as DateTimeProvider
      val transactionRepository = scope.a(
         null,
         TransactionRepository::class,
         null
      ) as TransactionRepository
      val walletAddressQuery = scope.a(
         null,
         WalletAddressQuery::class,
         null
      ) as WalletAddressQuery
      val walletStore = scope.a(
         null,
         WalletStore::class,
         null
      ) as WalletStore
      val etherService = scope.a(
         null,
         EtherService::class,
         null
      ) as EtherService
      val txPoller = scope.a(
         null,
         TransactionStatusPoller::class,
         null
      ) as TransactionStatusPoller
      val walletDeployer = scope.a(
         null,
         WalletDeployer::class,
         null
      ) as WalletDeployer
      val logger = scope.a(
         null,
         Logger2::class,
         null
      ) as Logger2
      val analytics = scope.a(
         null,
         Analytics::class,
         null
      ) as Analytics
      // Arguments are positional and must follow the SwapDependencies constructor order. The five
      // providers are passed as objects, so each setting is read when invoked.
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
