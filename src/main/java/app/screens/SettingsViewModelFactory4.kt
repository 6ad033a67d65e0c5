package app.screens

import activities.RestoreFieldSelector
import activities.StateUpdater
import app.di12.AppModules
import injection.InjectionScope
import lens.GetSetPair
import lens.Properties
import observe.ObservableUtils
import parameters.InstanceContext
import settings.viewmodel.SettingsViewModel

/**
 * Pairs two notification properties over the same store.
 */
object SettingsViewModelFactory4 : Function2<InjectionScope, InstanceContext, Any> {
    override fun invoke(scope: InjectionScope, params: InstanceContext): Any {
        // One mapper instance, built from the resolved settings view model, serves both derived
        // properties.
        val mapper = DeleteImagesViewStateMapper(scope.get(null, SettingsViewModel::class, null))
        val store = AppModules.appStore(scope)
        val first = Properties.derive(
            GetSetPair(RestoreFieldSelector.notifications, StateUpdater.notifications),
            SettingsBinding.Mapping(mapper)
        )
        // Both properties read and write the notifications field through the same selector and
        // updater pair.
        return ObservableUtils.bindPair(
            store,
            first,
            Properties.derive(
                GetSetPair(RestoreFieldSelector.notifications, StateUpdater.notifications),
                SettingsBinding.Mapping(mapper)
            )
        )
    }
}
