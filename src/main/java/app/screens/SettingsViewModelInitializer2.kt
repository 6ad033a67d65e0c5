package app.screens

import app.di12.AppModules.resolveAccessState
import app.observable.ObservableUtils
import app.store.StateViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SettingsViewModelInitializer2 : Function2<Scope, ParametersHolder, StateViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): StateViewModel {
        // Resolved once and shared, so the selector and the use case map with the same instance.
        val airdropLevelStateMapper: AirdropLevelStateMapper = scope.get(AirdropLevelStateMapper::class, null, null)

        return ObservableUtils.createViewModel(
            scope.resolveAccessState(),
            AirdropLevelViewStateSelector(airdropLevelStateMapper),
            CloudMigrationUseCase(airdropLevelStateMapper = airdropLevelStateMapper),
        )
    }
}
