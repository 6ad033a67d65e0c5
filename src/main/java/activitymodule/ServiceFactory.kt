/*
 * Koin definition that builds the ActivityReducer singleton from a logger, an activities page
 * fetcher, a OneShotGate and a pending-transactions source, each resolved from the scope with no
 * qualifier.
 */
package activitymodule

import app.contacts.ActivitiesPageFetcher
import gating.OneShotGate
import app.logging2.Logger2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.activity2.ActivityReducer
import app.wallet4.PendingTransactionsSource

object ServiceFactory : Function2<Scope, ParametersHolder, ActivityReducer> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ActivityReducer {
    val logger = p1.get<Logger2>(
      Logger2::class,
      null,
      null
    )
    val activityPageFetcher = p1.get<ActivitiesPageFetcher>(
      ActivitiesPageFetcher::class,
      null,
      null
    )
    val oneShotGate = p1.get<OneShotGate>(
      OneShotGate::class,
      null,
      null
    )
    val pendingTransactionsSource = p1.get<PendingTransactionsSource>(
      PendingTransactionsSource::class,
      null,
      null
    )
    // If any of the four lookups fails, the reducer is not built, so each of these types needs a
    // binding that the resolving scope can reach.
    return ActivityReducer(logger, activityPageFetcher, oneShotGate, pendingTransactionsSource)
  }
}
