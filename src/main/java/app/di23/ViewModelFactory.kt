package app.di23

import app.logging2.Logger2
import app.store.LegacyViewStore
import app.store.Store
import hh0.a_2
import kh0.d_2

public object ViewModelFactory : Function2<d_2, a_2, LegacyViewStore<*>> {
  /**
   * Unlike the other store factories, this one takes no mapper and no named selector function.
   */
  public override fun invoke(p1: d_2, p2: a_2): LegacyViewStore<*> =
      LegacyViewStore(p1.a<Store<Any, Any>>(null, Store::class, null),
      p1.a<Logger2>(null, Logger2::class, null))
}
