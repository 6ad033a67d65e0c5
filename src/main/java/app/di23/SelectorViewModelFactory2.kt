package app.di23

import app.logging2.Logger2
import app.store.BaseViewStore
import app.store.Store
import qualifier.QualifierFactory
import hh0.a_2
import kh0.d_2

public object SelectorViewModelFactory2 :
  Function2<d_2, a_2, BaseViewStore<*>> {
  /**
   * Both Function1 arguments pass the same "deposit-state-selector" name, so the third and fourth
   * constructor arguments are the same request.
   */
  public override fun invoke(p1: d_2, p2: a_2): BaseViewStore<*> = BaseViewStore(p1.a<Store<Any,
      Any>>(null, Store::class, null), p1.a<Logger2>(null,
      Logger2::class, null), p1.a<Function1<Any, Any>>(null,
      Function1::class, QualifierFactory.named("deposit-state-selector")),
      p1.a<Function1<Any, Any>>(null,
      Function1::class, QualifierFactory.named("deposit-state-selector")))
}
