/*
 * Builds an AddressEntryViewModel for Koin from a mapper, the AppState store, a logger and the
 * binding qualified "withdraw-selector", which is passed third; the parameters holder is ignored.
 */
package app.di.definitions

import app.address.entry.AddressEntryMapper
import app.address.entry.AddressEntryViewModel
import app.logging2.Logger2
import app.state2.AppState
import app.store.Store
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AddressEntryViewModelFactory : Function2<Scope, ParametersHolder, AddressEntryViewModel> {
	override fun invoke(scope: Scope, context: ParametersHolder): AddressEntryViewModel {
		// Plain dependencies are resolved before the qualified state selector.
		val mapper: AddressEntryMapper = scope.get()
		val store: Store<AppState> = scope.get()
		val logger: Logger2 = scope.get()
		// The qualified lookup's type is inferred from the third constructor parameter.
		return AddressEntryViewModel(mapper, store, scope.get(named("withdraw-selector")), logger)
	}
}
