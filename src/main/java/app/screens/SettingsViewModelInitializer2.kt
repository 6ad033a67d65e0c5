package app.screens

import app.di.resolveAccessState
import app.observable.ObservableUtils
import app.store.StateViewModel

object SettingsViewModelInitializer2 : Function2<kh0.d_2, hh0.a_2, StateViewModel> {
    override fun invoke(
        scope: kh0.d_2,
        parametersHolder: hh0.a_2,
    ): StateViewModel {
        // Resolved once and shared, so the selector and the use case map with the same instance.
        val airdropLevelStateMapper: AirdropLevelStateMapper = scope.a(null, AirdropLevelStateMapper::class, null)

        return ObservableUtils.createViewModel(
            scope.resolveAccessState(),
            AirdropLevelViewStateSelector(airdropLevelStateMapper),
            CloudMigrationUseCase(airdropLevelStateMapper = airdropLevelStateMapper),
        )
    }
}
