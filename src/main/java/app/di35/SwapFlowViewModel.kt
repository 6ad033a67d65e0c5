package app.di35

import app.logging2.Logger2
import app.torledor.ui.TorleDorMapper
import app.torledor.ui.TorleDorViewModel
import app.qualifiers.QualifierFactory
import app.servicelocator.ServiceLocator
import app.store.Store
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Builds a TorleDorViewModel. The mapper is fetched through ServiceLocator with the
 * second parameter. Store, the "withdraw-selector" Function1 and logger then follow in constructor
 * order.
 */
val SwapFlowViewModel: Function2<d_2, a_2, TorleDorViewModel> =
    { scope, it ->
        val mapper = ServiceLocator.resolve(scope, "\$this\$viewModel", it, "it", TorleDorMapper::class.java, null, null) as TorleDorMapper
        val store = scope.a(null, Store::class, null) as Store
        val logger = scope.a(null, Logger2::class, null) as Logger2
        TorleDorViewModel(
            mapper,
            store,
            scope.a(null, Function1::class, QualifierFactory.named("withdraw-selector")),
            logger,
        )
    }
