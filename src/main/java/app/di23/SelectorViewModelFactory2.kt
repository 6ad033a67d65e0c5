/*
 * Builds a BaseViewStore typed as Any, Any from a Store, a Logger2 and two functions. It returns
 * it as BaseViewStore<*, *>, so callers cannot rely on its type arguments.
 */
package app.di23

import app.logging2.Logger2
import app.store.BaseViewStore
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named

public object SelectorViewModelFactory2 :
  Function2<Scope, ParametersHolder, BaseViewStore<*, *>> {
  /**
   * Both function arguments come from the same deposit-state-selector lookup.
   */
  public override fun invoke(p1: Scope, p2: ParametersHolder): BaseViewStore<*, *> = BaseViewStore<Any, Any>(p1.get<Store<
      Any>>(Store::class, null, null), p1.get<Logger2>(Logger2::class,
      null, null), p1.get<Function1<Any, Any>>(Function1::class,
      named("deposit-state-selector"), null),
      p1.get<Function1<Any, Any>>(Function1::class,
      named("deposit-state-selector"), null))
}
