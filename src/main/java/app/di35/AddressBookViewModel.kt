package app.di35

import app.logging2.Logger2
import app.qualifiers.QualifierFactory
import app.servicelocator.ServiceLocator
import app.store.Store
import hh0.a_2
import kh0.d_2
import kotlin.jvm.functions.Function2
import phone.number.PhoneNumberStateMapper
import phone.number.PhoneNumberViewModel

/**
 * Builds a PhoneNumberViewModel. The mapper comes through ServiceLocator with the second
 * parameter. The Function1 uses the "withdraw-selector" qualifier shared with the other view model
 * factories.
 */
val AddressBookViewModel: Function2<d_2, a_2, PhoneNumberViewModel> =
    { scope, it ->
        val mapper = ServiceLocator.resolve(scope, "\$this\$viewModel", it, "it", PhoneNumberStateMapper::class.java, null, null) as PhoneNumberStateMapper
        val store = scope.a(null, Store::class, null) as Store
        val logger = scope.a(null, Logger2::class, null) as Logger2
        PhoneNumberViewModel(
            mapper,
            store,
            scope.a(null, Function1::class, QualifierFactory.named("withdraw-selector")),
            logger,
        )
    }
