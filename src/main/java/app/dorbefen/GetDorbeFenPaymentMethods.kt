/*
 * Queries the backend's agent profiles for a country through the Apollo wrapper and turns each one
 * into a Merchant for the caller's amount and flow. A query failure comes back unchanged as Left.
 * A reply whose data or agent list is null becomes an empty Right list, not an error. The flow
 * type only picks which pair of limits each merchant is checked against.
 */
package app.dorbefen

import app.apollo.ApolloClientWrapper
import app.functional.Either
import app.payments.FlowType
import app.payments.Merchant
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash
import com.lanbetor.graphql.DorbeFenMerchantsQuery

/**
 * Lists the P2P merchants (agents) of a country, each marked with whether it can take the given
 * amount in the given direction.
 */
interface GetDorbeFenPaymentMethods {
    suspend fun execute(request: PaymentMethodsRequest): Either<AppError, List<Merchant>>

    /** [amount] is the amount the user wants to move, as text. */
    data class PaymentMethodsRequest(val amount: String, val flowType: FlowType, val countryCode: String)

    class GetDorbeFenPaymentMethodsImpl(private val apolloClient: ApolloClientWrapper) : GetDorbeFenPaymentMethods {
        override suspend fun execute(request: PaymentMethodsRequest): Either<AppError, List<Merchant>> =
            when (val response = apolloClient.query(DorbeFenMerchantsQuery(request.countryCode))) {
                is Either.Left -> response
                is Either.Right -> Either.Right(
                    response.value.data?.agentProfile.orEmpty().map { it.toMerchant(request) },
                )
            }

        private fun DorbeFenMerchantsQuery.AgentProfile.toMerchant(request: PaymentMethodsRequest): Merchant {
            // As an expression, this when must be exhaustive, and it covers Deposit and Withdraw.
            // Each picks that flow's min and max strings, which are also returned unparsed as
            // minAmount and maxAmount.
            val (min, max) = when (request.flowType) {
                FlowType.Deposit -> minDeposit to maxDeposit
                FlowType.Withdraw -> minWithdraw to maxWithdraw
            }
            // Inclusive at both ends; an amount or a limit that is not a number can't be served.
            val amount = request.amount.toBigDecimalOrNull()
            val lower = min.toBigDecimalOrNull()
            val upper = max.toBigDecimalOrNull()
            // BigDecimal's compareTo ignores scale. With limits "10" and "50", the amount "10.00"
            // passes and "50.5" fails. If either limit fails to parse, every amount fails.
            val canProcess = amount != null && lower != null && upper != null &&
                amount >= lower && amount <= upper
            // Fields without a query value get fixed ones: numberOfTransactions 0, isHighlighted
            // false, isVerified false when null, and EtherAddress.emptyValue for an absent wallet
            // address.
            return Merchant(
                userId = userId.toString(),
                userName = displayName,
                phoneNumber = publicPhone.orEmpty(),
                walletAddress = walletAddress?.let { EtherAddress(Hash(Hash.withHexPrefix(it))) }
                    ?: EtherAddress.emptyValue,
                isVerified = isVerified ?: false,
                averageTimeToProcess = averageTimeToProcess.orEmpty(),
                numberOfTransactions = 0,
                dorbeFenAddress = mpesaAddress.orEmpty(),
                imageUrl = avatarUrl.orEmpty(),
                legalName = legalName.orEmpty(),
                minAmount = min,
                maxAmount = max,
                canProcessAmount = canProcess,
                isHighlighted = false,
            )
        }
    }
}
