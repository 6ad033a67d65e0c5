package app.screens

import activities.RestoreFieldSelector
import activities.StateUpdater
import app.di12.AppModules
import org.koin.core.scope.Scope
import arrow.optics.PLens as GetSetPair
import observe.ObservableUtils
import org.koin.core.parameter.ParametersHolder
import settings.viewmodel.SettingsViewModel
import app.di.callforms.get
import app.settings2.SettingsState
import app.state2.AppState
import arrow.optics.Getter
import settings.state.DeleteImagesState as DeleteImagesViewState

/**
 * Pairs two notification properties over the same store.
 */
object SettingsViewModelFactory4 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // One mapper instance, built from the resolved settings view model, serves both derived
        // properties.
        val mapper = DeleteImagesViewStateMapper(scope.get(null, SettingsViewModel::class, null))
        val store = AppModules.appStore(scope)
        val first = GetSetPair(RestoreFieldSelector.notifications, StateUpdater.notifications).compose(
            SettingsBinding.Mapping(mapper)
        )
        // Both properties read and write the notifications field through the same selector and
        // updater pair.
        return ObservableUtils.bindPair(
            store,
            first,
            GetSetPair(RestoreFieldSelector.notifications, StateUpdater.notifications).compose(
                SettingsBinding.Mapping(mapper)
            )
        )
    }
}

/** The settings slice the delete-images sheet reads (its notification switches live there too). */
private val RestoreFieldSelector.Companion.notifications: (AppState) -> SettingsState
    get() = RestoreFieldSelector

/** Writes the settings slice back into the app state. */
private val StateUpdater.notifications: (AppState, SettingsState) -> AppState
    get() = this

/** Read-only bindings of the settings slice to the delete-images view state. */
private object SettingsBinding {
    fun Mapping(mapper: (SettingsState) -> DeleteImagesViewState): Getter<SettingsState, DeleteImagesViewState> =
        Getter(mapper)
}
