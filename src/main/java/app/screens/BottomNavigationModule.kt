package app.screens

import org.koin.dsl.module
import app.store.LocalStateViewModel
import app.navigation.NavigationModule.bottomNavigationStoreQualifier
import org.koin.core.module.Module
import app.bottomnav.BottomNavigationState
import app.di12.AppModules.resolveAccessState
import app.observable.ObservableUtils
import app.state2.AppState
import app.state2.WithdrawWriters
import arrow.optics.Lens
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The qualifier is a shared value, so registration and lookup can't drift apart.
 */
val bottomNavigationModule: Module get() = module {
    factory<LocalStateViewModel<*>>(bottomNavigationStoreQualifier, BottomNavigationViewModelFactory)
}

/**
 * The bottom navigation bar's view model: follows the bottom navigation slice of the app state,
 * which the bar reads as it is (no view-state mapping).
 */
val BottomNavigationViewModelFactory: Scope.(ParametersHolder) -> LocalStateViewModel<BottomNavigationState>
    get() = {
        val store = resolveAccessState()
        val bottomNavigation: Lens<AppState, BottomNavigationState> =
            Lens(get = { it.bottomNavigationState }, set = WithdrawWriters.bottomNavigationStateWriter)
        ObservableUtils.select(bottomNavigation, store)
    }
