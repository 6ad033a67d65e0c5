package app.screens

import app.state2.AppState
import appstore.StoreResolver
import lens.GetSetPair
import lens.Properties
import lens.PropertyAccessor
import params.InstanceContext
import scoping.Scope2
import settings.SettingsUtilService
import settingsstate.SettingsStateGetter
import settingsstate.SettingsStateSetter
import app.store.Store
import viewmodel.ObservableUtils

/**
 * Builds the view model from settings state through FindMeByScreenMapper.
 */
object ChequeViewModelLambda : (Scope2, InstanceContext) -> Any {
    override fun invoke(scope: Scope2, parameters: InstanceContext): Any {
        // This single mapper instance is wrapped by both lenses, so both map settings state
        // identically.
        val mapperState = FindMeByScreenMapper(scope.get(null, SettingsUtilService::class, null))

        val store: Store<AppState> = StoreResolver.resolve(scope)

        val selector = Properties.Mapper.map(
            GetSetPair(SettingsStateGetter.INSTANCE, SettingsStateSetter.INSTANCE),
            PropertyAccessor(mapperState)
        )
        // Takes the store followed by two lenses built the same way from SettingsState.
        return ObservableUtils.createViewModel(
            store,
            selector,
            Properties.Mapper.map(
                GetSetPair(SettingsStateGetter.INSTANCE, SettingsStateSetter.INSTANCE),
                PropertyAccessor(mapperState)
            )
        )
    }
}
