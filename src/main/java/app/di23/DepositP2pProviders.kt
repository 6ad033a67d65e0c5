/*
 * Koin definition functions for the deposit use cases, the deposit reducer and the P2P reducers
 * and effects. Each object's invoke resolves its dependencies from the given Scope, builds one
 * product and never reads the ParametersHolder. The three use cases all wrap the DepositFeature
 * the scope returns. DepositReducerProvider also pulls the reducers built in DepositStoreProviders
 * back out of the scope, so those definitions must be reachable from its scope before it runs; a
 * lookup Koin cannot resolve throws, and nothing is built.
 */
package app.di23

import app.config.GetUserConfigurationValue
import app.deposit.ActionReducer
import app.deposit.ActionResultReducer
import app.deposit.DepositReducer
import app.deposit.DepositResponseReducer
import app.deposit.repository.DepositFeature
import app.deposit3.DepositDataUseCase
import app.deposit3.DepositOperation
import app.deposit3.DepositSummaryUseCase
import app.di.dispatchers.getIoDispatcher
import app.dorbefen.GetDorbeFenProcessor
import app.dorbefen.OpenDepositFiatApp
import app.dorbefen.SendMessageUseCase
import app.dorbefen.SetVirtualUserIdUseCase
import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import app.openexternal.OpenExternalAppUseCase
import app.p2p3.DepositFlowReducer
import app.p2p3.DepositP2PReducerEffects
import app.p2p3.DorbeFenMerchantEffects
import app.p2p3.DorbeFenReducer
import app.p2p3.MerchantContactReducer
import app.wallet2.WithdrawInfoUseCase
import clipboard.ClipboardAccess
import cloudbackup.flow.CloudBackupFlowStarter
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * The rest of the definitions DepositModules registers: the deposit use cases over the deposit
 * backend (DepositFeature), the deposit reducer with its children, and the P2P deposit reducers
 * DorbeFenReducerProvider gathers. Every lookup takes the null qualifier the singletons are
 * registered under.
 */

/** The limits and methods of a country ("BalanceRepository" in DepositModules). */
internal object BalanceRepositoryProvider : Function2<Scope, ParametersHolder, DepositDataUseCase> {
    /**
     * Of the three use cases, only this one also takes a dispatcher. getIoDispatcher resolves it
     * from the same scope, and it is passed in alongside DepositFeature.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DepositDataUseCase =
        DepositDataUseCase.DepositDataUseCaseImpl(p1.get<DepositFeature>(DepositFeature::class, null, null), p1.getIoDispatcher())
}

/** Records a P2P deposit ("TransactionRepository" in DepositModules). */
internal object TransactionRepositoryProvider : Function2<Scope, ParametersHolder, DepositOperation> {
    /**
     * Unlike the data use case, DepositOperationImpl gets DepositFeature alone, with no
     * dispatcher.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DepositOperation =
        DepositOperation.DepositOperationImpl(p1.get<DepositFeature>(DepositFeature::class, null, null))
}

/** The pending P2P deposit ("TransactionSource" in DepositModules). */
internal object TransactionSourceProvider : Function2<Scope, ParametersHolder, DepositSummaryUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DepositSummaryUseCase =
        DepositSummaryUseCase.DepositSummaryUseCaseImpl(p1.get<DepositFeature>(DepositFeature::class, null, null))
}

/** The deposit reducer: every action it does not handle goes to the address, card, response and P2P reducers. */
internal object DepositReducerProvider : Function2<Scope, ParametersHolder, DepositReducer> {
    /**
     * The lookups run in the order the arguments are written, each time invoke runs; the first one
     * that fails throws, and no reducer is made. The children are passed in the listed order. The
     * amount reducer is the only child obtained through its own from(p1) rather than a plain get.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DepositReducer = DepositReducer(
        logger = p1.get<Logger2>(Logger2::class, null, null),
        children = listOf(
            p1.get<ActionReducer>(ActionReducer::class, null, null),
            p1.get<ActionResultReducer>(ActionResultReducer::class, null, null),
            p1.get<DepositResponseReducer>(DepositResponseReducer::class, null, null),
            p1.get<DorbeFenReducer>(DorbeFenReducer::class, null, null),
            app.deposit.DepositAmountReducer.from(p1),
        ),
        getUserConfigurationValue = p1.get<GetUserConfigurationValue>(GetUserConfigurationValue::class, null, null),
        requireCloudBackup = p1.get<CloudBackupFlowStarter>(CloudBackupFlowStarter::class, null, null),
        loadWithdrawProviders = p1.get<WithdrawInfoUseCase>(WithdrawInfoUseCase::class, null, null),
        myWalletAddressQuery = p1.get<WalletAddressQuery>(WalletAddressQuery::class, null, null),
        loadVirtualPaymentData = p1.get<GetDorbeFenProcessor>(GetDorbeFenProcessor::class, null, null),
    )
}

/**
 * The positional arguments go in this order: clipboard access, then strings, then the launcher of
 * the deposit fiat app.
 */
internal object DorbeFenMerchantEffectsProvider : Function2<Scope, ParametersHolder, DorbeFenMerchantEffects> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DorbeFenMerchantEffects = DorbeFenMerchantEffects(
        p1.get<ClipboardAccess>(ClipboardAccess::class, null, null),
        p1.get<Strings>(Strings::class, null, null),
        p1.get<OpenDepositFiatApp>(OpenDepositFiatApp::class, null, null),
    )
}

/**
 * DepositFlowReducer has no dependencies, so neither the scope nor the parameters are used.
 */
internal object DepositFlowReducerProvider : Function2<Scope, ParametersHolder, DepositFlowReducer> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DepositFlowReducer = DepositFlowReducer()
}

/**
 * WalletAddressQuery is the same type that DepositReducerProvider passes as myWalletAddressQuery;
 * both resolve it from the scope under the null qualifier.
 */
internal object MerchantContactReducerProvider : Function2<Scope, ParametersHolder, MerchantContactReducer> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MerchantContactReducer = MerchantContactReducer(
        p1.get<WalletAddressQuery>(WalletAddressQuery::class, null, null),
        p1.get<Strings>(Strings::class, null, null),
        p1.get<SendMessageUseCase>(SendMessageUseCase::class, null, null),
    )
}

/**
 * createDepositDorbeFenTransaction is a DepositOperation, the type TransactionRepositoryProvider
 * above builds over DepositFeature. Resolving these effects therefore needs a DepositOperation
 * definition within reach.
 */
internal object DepositP2PReducerEffectsProvider : Function2<Scope, ParametersHolder, DepositP2PReducerEffects> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DepositP2PReducerEffects = DepositP2PReducerEffects(
        logger = p1.get<Logger2>(Logger2::class, null, null),
        setDorbeFenTransactionIdentifier = p1.get<SetVirtualUserIdUseCase>(SetVirtualUserIdUseCase::class, null, null),
        createDepositDorbeFenTransaction = p1.get<DepositOperation>(DepositOperation::class, null, null),
        saveToClipboard = p1.get<ClipboardAccess>(ClipboardAccess::class, null, null),
        stringProvider = p1.get<Strings>(Strings::class, null, null),
        openExternalApp = p1.get<OpenExternalAppUseCase>(OpenExternalAppUseCase::class, null, null),
    )
}
