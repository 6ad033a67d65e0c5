/*
 * Builds a WithdrawViewModel from a WithdrawStateMapper, the AppState store, a logger and the
 * "withdraw-selector" binding shared with the other withdraw view models; the parameters holder is
 * ignored.
 */
package app.di.definitions

import app.logging2.Logger2
import app.provider.WithdrawStateMapper
import app.provider.WithdrawViewModel
import app.state2.AppState
import app.store.Store
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object WithdrawViewModelFactory : Function2<Scope, ParametersHolder, WithdrawViewModel> {
	override fun invoke(scope: Scope, context: ParametersHolder): WithdrawViewModel {
		// Plain dependencies are resolved before the qualified state selector.
		val mapper: WithdrawStateMapper = scope.get()
		val store: Store<AppState> = scope.get()
		val logger: Logger2 = scope.get()
		// The selector is passed third; its type is inferred from that constructor parameter.
		return WithdrawViewModel(mapper, store, scope.get(named("withdraw-selector")), logger)
	}
}
