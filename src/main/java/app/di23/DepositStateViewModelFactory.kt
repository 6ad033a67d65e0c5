package app.di23

import app.deposit2.DepositStatusStore
import deposit2.DepositSuccessMapper
import app.logging2.Logger2
import app.store.Store
import qualifier.QualifierFactory
import hh0.a_2
import kh0.d_2

public object DepositStateViewModelFactory :
  Function2<d_2, a_2, DepositStatusStore> {
  /**
   * Only the Function1 argument carries the "deposit-state-selector" name; the other three pass
   * null in that position.
   */
  public override fun invoke(p1: d_2, p2: a_2): DepositStatusStore =
      DepositStatusStore(p1.a<DepositSuccessMapper>(null,
      DepositSuccessMapper::class, null), p1.a<Store<Any, Any>>(null,
      Store::class, null), p1.a<Logger2>(null, Logger2::class,
      null), p1.a<Function1<Any, Any>>(null, Function1::class,
      QualifierFactory.named("deposit-state-selector")))
}
