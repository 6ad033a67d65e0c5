package lambdas

import app.config.GetUserConfigurationValue
import app.drops.DeviceRepository
import app.drops.FilteredDropsSource
import app.identity.query.GetLocalUser
import app.identity.query.WalletAddressQuery
import app.share.Analytics
import app.time.DateTimeProvider
import app.trading.IsTradingLegalAcceptedUseCase
import app.wallet4.PendingTransactionsSource
import app.wallet4.WalletInfoUseCase
import com.lanbetor.common.util.Strings

/**
 * Builds the grants screen's reducer (app.sharing.lambdas.GrantsReducer) under the names the bloc
 * registry passes; each argument goes, in order, to the reducer's constructor.
 */
fun GrantsReducer(
    analytics: Analytics,
    stringProvider: Strings,
    grantsSource: FilteredDropsSource,
    walletAddressQuery: WalletAddressQuery,
    getUserConfigurationValue: GetUserConfigurationValue,
    pendingTransactionsSource: PendingTransactionsSource,
    walletInfoUseCase: WalletInfoUseCase,
    dateTimeProvider: DateTimeProvider,
    getLocalUser: GetLocalUser,
    appsFlyerDualStack: DeviceRepository,
    isTradingLegalAcceptedUseCase: IsTradingLegalAcceptedUseCase,
): app.sharing.lambdas.GrantsReducer =
    app.sharing.lambdas.GrantsReducer(
        analytics,
        stringProvider,
        grantsSource,
        walletAddressQuery,
        getUserConfigurationValue,
        pendingTransactionsSource,
        walletInfoUseCase,
        dateTimeProvider,
        getLocalUser,
        appsFlyerDualStack,
        isTradingLegalAcceptedUseCase,
    )
