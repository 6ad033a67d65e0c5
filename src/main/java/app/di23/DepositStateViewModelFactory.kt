/*
 * Assembles a DepositStatusStore from a DepositSuccessMapper, the AppState Store, a Logger2 and
 * the qualified deposit-state selector, all resolved from the calling Koin scope.
 */
package app.di23

import app.deposit2.DepositStatusStore
import deposit2.DepositSuccessMapper
import app.logging2.Logger2
import app.store.Store
import app.state2.AppState
import app.payment.event.DepositState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

public object DepositStateViewModelFactory :
  Function2<Scope, ParametersHolder, DepositStatusStore> {
  /**
   * ServiceLocatorFactory in this package is a factory for the same DepositSuccessMapper type
   * requested here.
   */
  public override fun invoke(p1: Scope, p2: ParametersHolder): DepositStatusStore =
      DepositStatusStore(p1.get<DepositSuccessMapper>(DepositSuccessMapper::class,
      null, null), p1.get<Store<AppState>>(Store::class,
      null, null), p1.get<Logger2>(Logger2::class, null,
      null), p1.get<(AppState) -> DepositState>(Function1::class, named("deposit-state-selector"),
      null))
}
