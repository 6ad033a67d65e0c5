package app.di23

import deposit2.CryptoTutorialMapper
import app.deposit2.DepositDetailsStore
import app.logging2.Logger2
import app.store.Store
import qualifier.QualifierFactory
import hh0.a_2
import kh0.d_2

public object DepositListViewModelFactory :
  Function2<d_2, a_2, DepositDetailsStore> {
  /**
   * Arguments follow constructor order: the mapper, Store, Logger2, then the named selector. p2 is
   * never read.
   */
  public override fun invoke(p1: d_2, p2: a_2): DepositDetailsStore =
      DepositDetailsStore(p1.a<CryptoTutorialMapper>(null, CryptoTutorialMapper::class,
      null), p1.a<Store<Any, Any>>(null, Store::class, null),
      p1.a<Logger2>(null, Logger2::class, null),
      p1.a<Function1<Any, Any>>(null, Function1::class,
      QualifierFactory.named("deposit-state-selector")))
}
