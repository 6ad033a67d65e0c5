package app.di23

import app.deposit2.DepositAmountStore
import deposit2.DepositTypeSelectionMapper
import app.logging2.Logger2
import app.store.Store
import qualifier.QualifierFactory
import hh0.a_2
import kh0.d_2

public object DepositDetailViewModelFactory :
  Function2<d_2, a_2, DepositAmountStore> {
  /**
   * Only the raw Store::class and Function1::class can be passed, so the <Any, Any> type arguments
   * never reach p1.a.
   */
  public override fun invoke(p1: d_2, p2: a_2): DepositAmountStore =
      DepositAmountStore(p1.a<DepositTypeSelectionMapper>(null,
      DepositTypeSelectionMapper::class, null), p1.a<Store<Any, Any>>(null,
      Store::class, null), p1.a<Logger2>(null, Logger2::class,
      null), p1.a<Function1<Any, Any>>(null, Function1::class,
      QualifierFactory.named("deposit-state-selector")))
}
