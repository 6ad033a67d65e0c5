package app.di.definitions2

import app.state2.AppState
import app.settings2.SettingsState
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.di.callforms.QualifierFactory

/**
 * Resolves the selector on every call instead of holding it, then returns only
 * userInfo.findMeByPhoneState from the selected state.
 */
class SettingsStateSelectorLambda(val scope: Scope) : (AppState) -> Any? {
    override fun invoke(appState: AppState): Any? {
        val stateSelector =
            scope.get<Function1<AppState, SettingsState>>(QualifierFactory.named("settings-state-selector"))
        return stateSelector(appState).userInfo.findMeByPhoneState
    }
}
