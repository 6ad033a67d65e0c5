package app.di23

import app.deposit.mapper.MerchantSelectionMapper
import app.logging2.Logger2
import app.store.Store
import deposit.presentation.OtherMappedStore
import qualifier.QualifierFactory
import hh0.a_2
import kh0.d_2

public object DepositSelectorViewModelFactory :
  Function2<d_2, a_2, OtherMappedStore> {
  /**
   * Uses the "deposit-state-selector" name shared with the other deposit store factories; changing
   * it here alone would make them diverge.
   */
  public override fun invoke(p1: d_2, p2: a_2): OtherMappedStore =
      OtherMappedStore(p1.a<MerchantSelectionMapper>(null, MerchantSelectionMapper::class,
      null), p1.a<Store<Any, Any>>(null, Store::class, null),
      p1.a<Logger2>(null, Logger2::class, null),
      p1.a<Function1<Any, Any>>(null, Function1::class,
      QualifierFactory.named("deposit-state-selector")))
}
