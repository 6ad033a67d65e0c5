package app.screens

import app.di12.AppModules.resolveAccessState
import app.observable.ObservableUtils
import app.store.StateViewModel
import airdrop.reward.AirdropLevelStateMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SettingsViewModelInitializer2 : Function2<Scope, ParametersHolder, StateViewModel<*>> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): StateViewModel<*> {
        // Resolved once and shared, so the selector and the use case map with the same instance.
        val airdropLevelStateMapper: AirdropLevelStateMapper = scope.get(AirdropLevelStateMapper::class, null, null)

        return ObservableUtils.createViewModel(
            scope.resolveAccessState(),
            AirdropLevelViewStateSelector(airdropLevelStateMapper),
            CloudMigrationUseCase(airdropLevelStateMapper = airdropLevelStateMapper),
        )
    }
}

/** The airdrop level view state read from the airdrops slice. */
private typealias AirdropLevelViewStateSelector = AirdropViewStateProperty

/** The same airdrop level view state, for the view model's later states. */
private fun CloudMigrationUseCase(airdropLevelStateMapper: AirdropLevelStateMapper) =
    AirdropViewStateAltProperty(airdropLevelStateMapper)
