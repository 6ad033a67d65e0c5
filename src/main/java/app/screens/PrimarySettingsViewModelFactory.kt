package app.screens

import app.claim.mapper.TokenCalneVik
import app.di12.AppModules
import app.state2.AppState
import app.state2.ViewStateMappers
import app.state2.WalletWriters
import app.store.Store
import reactive.ObservableUtils
import di.parameters.InstanceContext
import di.scope.Scope2
import accessors.GetSetPair
import accessors.PropertyAccessor
import accessors.Properties

object PrimarySettingsViewModelFactory : Function2<Scope2, InstanceContext, Any?> {
    override fun invoke(viewModel: Scope2, it: InstanceContext): Any? {
        // TokenCalneVik is resolved from this scope with no qualifier or parameters.
        val mapper = WalletViewStateMapper(viewModel.get(null, TokenCalneVik::class, null))
        val store: Store<AppState> = AppModules.resolveAccessState(viewModel)
        val reduce = ViewStateMappers.appZMapper
        val walletWriters = WalletWriters.appStateQWriter
        val first = Properties.PropertyBinding.compose(GetSetPair(reduce, walletWriters), PropertyAccessor(mapper))
        // Both bindings use the same reader, writer and mapper instance, but each is composed
        // separately.
        return ObservableUtils.observeBoth(store, first, Properties.PropertyBinding.compose(GetSetPair(reduce, walletWriters), PropertyAccessor(mapper)))
    }
}
