/*
 * Assembles a DepositDetailsStore from four lookups in the calling Koin scope: a
 * CryptoTutorialMapper, the AppState Store, a Logger2 and the qualified deposit-state selector.
 */
package app.di23

import deposit2.CryptoTutorialMapper
import app.deposit2.DepositDetailsStore
import app.logging2.Logger2
import app.store.Store
import app.state2.AppState
import app.payment.event.DepositState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

public object DepositListViewModelFactory :
  Function2<Scope, ParametersHolder, DepositDetailsStore> {
  /**
   * Only the selector lookup carries a qualifier. The Store and the function are matched by raw
   * class, so their type arguments are unchecked casts.
   */
  public override fun invoke(p1: Scope, p2: ParametersHolder): DepositDetailsStore =
      DepositDetailsStore(p1.get<CryptoTutorialMapper>(CryptoTutorialMapper::class, null,
      null), p1.get<Store<AppState>>(Store::class, null, null),
      p1.get<Logger2>(Logger2::class, null, null),
      p1.get<(AppState) -> DepositState>(Function1::class, named("deposit-state-selector"),
      null))
}
