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
