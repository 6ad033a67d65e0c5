package app.di35

import app.logging2.Logger2
import app.qualifiers.QualifierFactory
import app.receive.ReceiveFlowModel
import app.servicelocator.ServiceLocator
import app.store.Store
import app.transfer.ui.WithdrawConfirmMapper
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2

/**
 * Builds a ReceiveFlowModel. Only the mapper goes through ServiceLocator with the second
 * parameter. The Function1 is looked up by "withdraw-selector", as in the other view model
 * factories.
 */
val SendFlowViewModel: Function2<d_2, a_2, ReceiveFlowModel> =
    { scope, it ->
        val mapper = ServiceLocator.resolve(scope, "\$this\$viewModel", it, "it", WithdrawConfirmMapper::class.java, null, null) as WithdrawConfirmMapper
        val store = scope.a(null, Store::class, null) as Store
        val logger = scope.a(null, Logger2::class, null) as Logger2
        ReceiveFlowModel(
            mapper,
            store,
            scope.a(null, Function1::class, QualifierFactory.named("withdraw-selector")),
            logger,
        )
    }
