package app.di.definitions2

import app.state2.AppState
import injection.QualifierFactory
import scope.Scope2
import app.settings2.SettingsState

/**
 * Same behavior as SettingsStateSelectorLambda: selector resolved per call, and only
 * userInfo.userId is returned.
 */
class SettingsStateSelectorCopyLambda(val scope: Scope2) : (AppState) -> Any? {
    override fun invoke(appState: AppState): Any? {
        val stateSelector =
            scope.get<Function1<AppState, SettingsState>>(QualifierFactory.named("settings-state-selector"))
        return stateSelector(appState).userInfo.userId
    }
}
