package app.screens

import app.binding.ObservableUtils
import app.di12.AppModules
import app.state2.AppState
import settings.lenses.settingsState
import settings.mapper.SettingsMapper

object SettingsViewModelInitializer : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(scope: kh0.d_2, parameters: hh0.a_2): Any {
        // The resources mapper is built once per call and shared by both lens arguments below.
        val mapper = ResourcesSettingsMapper(scope.a<SettingsMapper>(null, SettingsMapper::class, null))
        val store = AppModules.appStore(scope)
        // The same mapped settings lens is passed twice, so both arguments map settingsState
        // through ResourcesSettingsMapper.
        return ObservableUtils.createViewModel(
            store,
            AppState.settingsState.b(mapper),
            AppState.settingsState.b(mapper),
        )
    }
}
