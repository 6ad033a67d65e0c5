/*
 * Assembles a DepositAmountStore for Koin from four scope lookups: a DepositTypeSelectionMapper,
 * the AppState Store, a Logger2, and the function registered under the "deposit-state-selector"
 * qualifier. Arguments resolve left to right, and if any definition is missing, Koin's get throws
 * before the store is created.
 */
package app.di23

import app.deposit2.DepositAmountStore
import deposit2.DepositTypeSelectionMapper
import app.logging2.Logger2
import app.store.Store
import app.state2.AppState
import app.payment.event.DepositState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

public object DepositDetailViewModelFactory :
  Function2<Scope, ParametersHolder, DepositAmountStore> {
  /**
   * Only the raw Store::class and Function1::class can be passed, so the type arguments
   * never reach p1.a.
   */
  public override fun invoke(p1: Scope, p2: ParametersHolder): DepositAmountStore =
      DepositAmountStore(p1.get<DepositTypeSelectionMapper>(DepositTypeSelectionMapper::class,
      null, null), p1.get<Store<AppState>>(Store::class,
      null, null), p1.get<Logger2>(Logger2::class, null,
      null), p1.get<(AppState) -> DepositState>(Function1::class, named("deposit-state-selector"),
      null))
}
