package app.offramp3

import com.lanbetor.data.withdraw.api.WithdrawDataDto
import com.lanbetor.data.withdraw.api.WithdrawQuoteDto
import com.lanbetor.graphql.WithdrawProvidersQuery
import withdraw.model.ProviderType
import withdraw.model.WithdrawProvider2
import withdraw2.WithdrawProviderMapper

/* The withdraw service's JSON fields (snake_case) under the names the repository reads. */

internal val WithdrawQuoteDto.exchangeRate: Float get() = exchange_rate
internal val WithdrawQuoteDto.netCrypto: Float get() = net_crypto
internal val WithdrawQuoteDto.netFiat: Float get() = net_fiat
internal val WithdrawQuoteDto.totalFee: Float get() = total_fee

internal val WithdrawDataDto.minAmount: Float get() = min_amount
internal val WithdrawDataDto.maxAmount: Float get() = max_amount
internal val WithdrawDataDto.externalProviderPublicKey: String get() = external_provider_public_key
internal val WithdrawDataDto.signatureRequired: Boolean get() = signature_required

/** The providers of the query as the withdraw screens list them (see [WithdrawProviderMapper]). */
internal fun WithdrawProviderMapper.toWithdrawProviders(
    providers: List<WithdrawProvidersQuery.WithdrawProvider>?,
): List<WithdrawProvider2> = WithdrawProviderMapper.toWithdrawProviders(providers)

/** [baseProvider] renamed to [name] and typed [type], marked supported. */
internal fun WithdrawProvider2.Companion.copyAsSupported(
    baseProvider: WithdrawProvider2,
    name: String,
    type: ProviderType,
): WithdrawProvider2 = baseProvider.copyAsSupported(name, type)
