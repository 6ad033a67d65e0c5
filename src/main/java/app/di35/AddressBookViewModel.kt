package app.di35

import app.logging2.Logger2
import app.state2.AppState
import app.store.Store
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import phone.number.PhoneNumberStateMapper
import phone.number.PhoneNumberViewModel
import org.koin.core.qualifier.named
import app.di.callforms.ServiceLocator

/**
 * Builds a PhoneNumberViewModel.
 * The Function1 uses the "withdraw-selector" qualifier shared with the other view model
 * factories.
 */
val AddressBookViewModel: Function2<Scope, ParametersHolder, PhoneNumberViewModel> =
    { scope, it ->
        val mapper = ServiceLocator.resolve(scope, "\$this\$viewModel", it, "it", PhoneNumberStateMapper::class.java, null, null) as PhoneNumberStateMapper
        val store = scope.get<Store<AppState>>(Store::class, null, null)
        val logger = scope.get<Logger2>(Logger2::class, null, null)
        PhoneNumberViewModel(
            mapper,
            store,
            scope.get(Function1::class, named("withdraw-selector"), null),
            logger,
        )
    }
