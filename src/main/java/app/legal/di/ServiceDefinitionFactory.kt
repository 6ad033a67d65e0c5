package app.legal.di

import app.legal.LegalContractReducer
import app.legal.usecase.LegalAcceptSource
import app.legal.usecase.LegalFlagSource
import app.legal.usecase.LegalTextSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LegalContractReducer(defaultFlagSource, defaultTextSource, acceptSource)
 */
internal object ServiceDefinitionFactory : Function2<Scope, ParametersHolder, LegalContractReducer> {
    /**
     * All three sources come from the same scope, and a missing definition fails the whole build.
     * The module registers this as single, so it runs once.
     */
    override fun invoke(scope: Scope, context: ParametersHolder): LegalContractReducer {
        return LegalContractReducer(
            defaultFlagSource = scope.get<LegalFlagSource>(),
            defaultTextSource = scope.get<LegalTextSource>(),
            acceptSource = scope.get<LegalAcceptSource>(),
        )
    }
}
