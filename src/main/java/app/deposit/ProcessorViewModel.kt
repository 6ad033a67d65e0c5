package app.deposit

import app.config.GetUserConfigurationValue
import app.dorbefen.GetDorbeFenProcessor
import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import app.store.middleware.StoreEffect
import app.wallet2.WithdrawInfoUseCase
import effects.Effects

/**
 * The deposit loads ([LoadProcessorAction], [LoadEtherAddressAction],
 * [LoadProcessorSuspendLambda]) read their use cases from the [DepositReducer] that starts them.
 */
typealias ProcessorViewModel = DepositReducer

val DepositReducer.withdrawProviders: WithdrawInfoUseCase get() = loadWithdrawProviders
val DepositReducer.walletAddressQuery: WalletAddressQuery get() = myWalletAddressQuery
val DepositReducer.virtualPaymentData: GetDorbeFenProcessor get() = loadVirtualPaymentData
val DepositReducer.featureFlags: GetUserConfigurationValue get() = getUserConfigurationValue

/** The deposit loads run as effects: each one's result is dispatched when it completes. */
fun Effects.launch(load: LoadProcessorAction): StoreEffect = launch { load() }
fun Effects.launch(load: LoadEtherAddressAction): StoreEffect = launch { load(this) }
fun Effects.launch(load: LoadProcessorSuspendLambda): StoreEffect = launch { load() }

/** The withdraw providers, loaded as the other deposit queries are (execute()). */
suspend fun WithdrawInfoUseCase.execute() = invoke()
