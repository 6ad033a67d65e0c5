package app.di.definitions2

import org.koin.core.scope.Scope
import app.state2.AppState
import app.settings2.SettingsState
import org.koin.core.qualifier.named

/**
 * Same behavior as SettingsStateSelectorLambda: selector resolved per call, and only
 * userInfo.userId is returned.
 */
class SettingsStateSelectorCopyLambda(val scope: Scope) : (AppState) -> Any? {
    override fun invoke(appState: AppState): Any? {
        val stateSelector =
            scope.get<Function1<AppState, SettingsState>>(named("settings-state-selector"))
        return stateSelector(appState).userInfo.userId
    }
}
