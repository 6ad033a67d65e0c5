package app.di23

import app.deposit.mapper.MerchantSelectionMapper
import app.logging2.Logger2
import app.store.Store
import deposit.presentation.OtherMappedStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

public object DepositSelectorViewModelFactory :
  Function2<Scope, ParametersHolder, OtherMappedStore> {
  /**
   * Uses the "deposit-state-selector" name shared with the other deposit store factories; changing
   * it here alone would make them diverge.
   */
  public override fun invoke(p1: Scope, p2: ParametersHolder): OtherMappedStore =
      OtherMappedStore(p1.get<MerchantSelectionMapper>(MerchantSelectionMapper::class, null,
      null), p1.get<Store<Any, Any>>(Store::class, null, null),
      p1.get<Logger2>(Logger2::class, null, null),
      p1.get<Function1<Any, Any>>(Function1::class, named("deposit-state-selector"),
      null))
}
