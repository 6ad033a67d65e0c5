/*
 * Builds a WithdrawTypePickerViewModel from its mapper, the AppState store, a logger and the
 * binding qualified "withdraw-selector", the same qualifier used by the address-entry and withdraw
 * view-model factories.
 */
package app.di.definitions

import app.logging2.Logger2
import app.state2.AppState
import app.store.Store
import wallet.withdraw.typepicker.WithdrawTypePickerMapper
import wallet.withdraw.typepicker.WithdrawTypePickerViewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WithdrawTypePickerViewModelFactory : Function2<Scope, ParametersHolder, WithdrawTypePickerViewModel> {
	override fun invoke(scope: Scope, context: ParametersHolder): WithdrawTypePickerViewModel {
		// Plain dependencies are resolved before the qualified state selector.
		val mapper: WithdrawTypePickerMapper = scope.get()
		val store: Store<AppState> = scope.get()
		val logger: Logger2 = scope.get()
		// The qualified lookup's type comes from the third constructor parameter; if no binding
		// carries that qualifier, get() throws here and no view model is built.
		return WithdrawTypePickerViewModel(mapper, store, scope.get(named("withdraw-selector")), logger)
	}
}
