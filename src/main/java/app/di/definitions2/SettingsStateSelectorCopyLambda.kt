package app.di.definitions2

import app.state2.AppState
import app.settings2.SettingsState
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.di.callforms.QualifierFactory

/**
 * Same behavior as SettingsStateSelectorLambda: selector resolved per call, and only
 * userInfo.findMeByPhoneState is returned.
 */
class SettingsStateSelectorCopyLambda(val scope: Scope) : (AppState) -> Any? {
    override fun invoke(appState: AppState): Any? {
        val stateSelector =
            scope.get<Function1<AppState, SettingsState>>(QualifierFactory.named("settings-state-selector"))
        return stateSelector(appState).userInfo.findMeByPhoneState
    }
}
