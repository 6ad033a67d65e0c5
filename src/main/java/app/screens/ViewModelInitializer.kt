/*
 * Koin definition that creates a ProfileViewModelHolder with its updater resolved from the scope.
 * It then returns resolveAccessState() combined with two accessors, each binding AppState's user
 * through selectUser and updateUser and composed with a Getter built from the holder.
 */
package app.screens

import app.state2.AppAndBottomNavUpdaters
import app.state2.AppState
import app.store.LocalStateViewModel
import arrow.optics.Getter as PropertyAccessor
import observable.combine
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di12.AppModules.resolveAccessState

val ViewModelInitializer: Scope.(ParametersHolder) -> LocalStateViewModel<*> = {
    ProfileViewModelHolder(
            updater = get()
    ).let { holder ->
        resolveAccessState().combine(
                state1 = AppState.bind(AppState.Companion::selectUser, AppAndBottomNavUpdaters::updateUser).compose(PropertyAccessor(holder)),
                state2 = AppState.bind(AppState.Companion::selectUser, AppAndBottomNavUpdaters::updateUser).compose(PropertyAccessor(holder)),
        )
    }
}
