/*
 * Assembles an OtherMappedStore from a MerchantSelectionMapper, the AppState Store, a Logger2 and
 * the "deposit-state-selector" function, all taken from the calling Koin scope.
 */
package app.di23

import app.deposit.mapper.MerchantSelectionMapper
import app.logging2.Logger2
import app.store.Store
import app.state2.AppState
import app.payment.event.DepositState
import deposit.presentation.OtherMappedStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

public object DepositSelectorViewModelFactory :
  Function2<Scope, ParametersHolder, OtherMappedStore> {
  /**
   * Lookups run left to right. If any definition is absent, Koin's get throws and no
   * OtherMappedStore is built.
   */
  public override fun invoke(p1: Scope, p2: ParametersHolder): OtherMappedStore =
      OtherMappedStore(p1.get<MerchantSelectionMapper>(MerchantSelectionMapper::class, null,
      null), p1.get<Store<AppState>>(Store::class, null, null),
      p1.get<Logger2>(Logger2::class, null, null),
      p1.get<(AppState) -> DepositState>(Function1::class, named("deposit-state-selector"),
      null))
}
