/*
 * Assembles the eleven landing reducers defined in this package into one SequenceStep. Each
 * reducer is resolved from the Koin scope at the moment the step is created.
 */
package app.di8

import app.landing.AuthenticationStep
import app.landing.AppInitReducer
import app.landing.DeleteTemporaryWalletStep
import app.landing.FetchConfigurationStep
import app.landing.FingerprintReducer
import app.landing.InitLocalWalletMigrationStep
import app.landing.InitializeGatekeeperStep
import app.landing.LandingScreenReducer
import app.landing.ObservingReducer
import app.landing.LogoutReducer
import app.landing.MigrationStateReducer
import app.landing.SequenceStep
import app.bloc.Reducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SequenceStep(listOf(get, get, get, get, get, get, get, get, get, get, get))
 *
 * List of 11 service(s)
 */
internal object ServiceListDefinition : Function2<Scope, ParametersHolder, SequenceStep> {
    override fun invoke(scope: Scope, context: ParametersHolder): SequenceStep {
        // listOf keeps the written order, so the list starts with FingerprintReducer and ends with
        // MigrationStateReducer; moving a line here moves that step in the list SequenceStep
        // receives. Each element must be a Reducer that accepts AppState or a supertype, which is
        // checked at compile time. The lookups run one after another, so the first missing
        // definition throws and no SequenceStep is built.
        return SequenceStep(
            steps = listOf<Reducer<in app.state2.AppState>>(
                scope.get<FingerprintReducer>(),
                scope.get<AuthenticationStep>(),
                scope.get<FetchConfigurationStep>(),
                scope.get<DeleteTemporaryWalletStep>(),
                scope.get<InitializeGatekeeperStep>(),
                scope.get<InitLocalWalletMigrationStep>(),
                scope.get<LogoutReducer>(),
                scope.get<AppInitReducer>(),
                scope.get<LandingScreenReducer>(),
                scope.get<ObservingReducer>(),
                scope.get<MigrationStateReducer>(),
            ),
        )
    }
}
