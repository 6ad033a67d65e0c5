/*
 * Wires the grant screens' state handling into Koin as a WalletInfoUseCase singleton and one bloc
 * built from four reducers. combineBlocs joins GrantsReducer, GrantClaimReducer,
 * lambdas.GrantsReducer and a LoggingBloc into one. SelectingReducer then runs that combination
 * through an arrow PLens made from GrantClaimingStateSelector for reading and
 * GrantClaimingStateUpdater for writing back.
 */
package app.di19

import app.bloc.SelectingReducer
import app.bloc.combineBlocs
import app.bloc.logging.LoggingBloc
import app.claim2.GrantClaimReducer
import app.grants.reducer.GrantsReducer
import app.state2.GrantClaimingStateSelector
import app.state2.GrantClaimingStateUpdater
import arrow.optics.PLens
import org.koin.dsl.module
import app.di24.DispatcherDefinition
import app.wallet4.WalletInfoUseCase

/**
 * Defining the use case in the same module as the bloc means that loading this module alone is
 * enough to resolve the walletInfoUseCase argument.
 */
val appViewBlocRegistry =
    module {
        // The WLD price query that lambdas.GrantsReducer's walletInfoUseCase asks for.
        single<WalletInfoUseCase> { DispatcherDefinition.invoke(this, it) }
        // The store's bloc hands reducers the whole app state; these reducers see the grant slice.
        bloc {
            // The lens is cast to PLens<Any?, Any?, Any?, Any?> to fit SelectingReducer. Erasure
            // makes this cast unchecked, so a wrong slice type would surface only when the lens is
            // used at run time.
            @Suppress("UNCHECKED_CAST")
            SelectingReducer(combineBlocs(
                GrantsReducer(
                    queryAllGrants = get(),
                    getAllGrantSignatures = get(),
                    walletAddressQuery = get(),
                    dateTimeProvider = get(),
                    meQuery = get(),
                    reloadUserConfiguration = get(),
                    getUserConfigurationValue = get(),
                    isLanbetorTradingLegalAccepted = get(),
                ),
                GrantClaimReducer(
                    queryAllGrants = get(),
                    walletAddressQuery = get(),
                    saveGrantSignature = get(),
                    getAllGrantSignatures = get(),
                    logger = get(),
                    dateTimeProvider = get(),
                    meQuery = get(),
                    reloadUserConfiguration = get(),
                    getUserConfigurationValue = get(),
                    isLanbetorTradingLegalAccepted = get(),
                ),
                lambdas.GrantsReducer(
                    analytics = get(),
                    stringProvider = get(),
                    grantsSource = get(),
                    walletAddressQuery = get(),
                    getUserConfigurationValue = get(),
                    pendingTransactionsSource = get(),
                    walletInfoUseCase = get(),
                    dateTimeProvider = get(),
                    getLocalUser = get(),
                    appsFlyerDualStack = get(),
                    isTradingLegalAcceptedUseCase = get(),
                ),
                LoggingBloc(),
            ), PLens(GrantClaimingStateSelector, GrantClaimingStateUpdater) as PLens<Any?, Any?, Any?, Any?>)
        }
    }
