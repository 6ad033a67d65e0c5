package app.di35

import app.di.dispatchers.getGlobalScope
import app.logging2.Logger2
import app.offramp.WithdrawViewModel
import app.qualifiers.QualifierFactory
import app.servicelocator.ServiceLocator
import app.store.Store
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Builds a WithdrawViewModel. Store is the only dependency fetched through ServiceLocator with the
 * second parameter. The Function1 is looked up by the "withdraw-selector" qualifier.
 */
val WithdrawSelectorViewModel: Function2<d_2, a_2, WithdrawViewModel> =
    { scope, it ->
        WithdrawViewModel(
            ServiceLocator.resolve(scope, "\$this\$viewModel", it, "it", Store::class.java, null, null) as Store,
            scope.a(null, Logger2::class, null) as Logger2,
            scope.a(null, Function1::class, QualifierFactory.named("withdraw-selector")),
            getGlobalScope(scope),
        )
    }
