/*
 * Koin definition that builds a view model over the settings slot of AppState. The slot is seen
 * through FindMeByScreenMapper, which wraps a SettingsUtilService resolved from the scope.
 */
package app.screens

import app.state2.AppState
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter as PropertyAccessor
import settings.SettingsUtilService
import settingsstate.SettingsStateGetter
import settingsstate.SettingsStateSetter
import app.store.Store
import viewmodel.ObservableUtils
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get
import app.di.callforms.StoreResolver

object ChequeViewModelLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val mapperState = FindMeByScreenMapper(scope.get(null, SettingsUtilService::class, null))

        val store: Store<AppState> = StoreResolver.resolve(scope)

        val selector = GetSetPair(SettingsStateGetter.INSTANCE, SettingsStateSetter.INSTANCE).compose(
            PropertyAccessor(mapperState)
        )
        // The store goes first and is followed by two separately built selectors. Each is the
        // settings lens composed with a getter around the same mapper instance, so for a given
        // state both give the same mapped value.
        return ObservableUtils.createViewModel(
            store,
            selector,
            GetSetPair(SettingsStateGetter.INSTANCE, SettingsStateSetter.INSTANCE).compose(
                PropertyAccessor(mapperState)
            )
        )
    }
}
