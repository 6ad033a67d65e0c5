/*
 * Builds LegalContractReducer from three legal use-case sources. LegalModuleHolder registers it as
 * a single Reducer<*> qualified by DorbeFenLegalState.
 */
package app.legal.di

import app.legal.LegalContractReducer
import app.legal.usecase.LegalAcceptSource
import app.legal.usecase.LegalFlagSource
import app.legal.usecase.LegalTextSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LegalContractReducer(flag source, text source, accept source)
 */
internal object ServiceDefinitionFactory : Function2<Scope, ParametersHolder, LegalContractReducer> {
    override fun invoke(scope: Scope, context: ParametersHolder): LegalContractReducer {
        // LegalFlagSource fills queryDorbeFenLegalSignedStatus, LegalTextSource fills
        // queryDorbeFenLegalContract, and LegalAcceptSource fills acceptDorbeFenLegalContracts.
        return LegalContractReducer(
            queryDorbeFenLegalSignedStatus = scope.get<LegalFlagSource>(),
            queryDorbeFenLegalContract = scope.get<LegalTextSource>(),
            acceptDorbeFenLegalContracts = scope.get<LegalAcceptSource>(),
        )
    }
}
