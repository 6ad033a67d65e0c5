/*
 * Resolves the fiat processor for the device's country. execute moves onto the injected IO
 * dispatcher, reads the country from the device configuration, logs it, runs ProcessorQuery with
 * that code and maps the reply into a Processor2. The request value only appears in the debug log,
 * so the query is the same for buying and selling. A query failure is returned unchanged as Left;
 * a reply with no processor gives a Right whose processor is null and whose country code is still
 * set.
 */
package app.dorbefen

import android.content.Context
import android.os.Build
import app.apollo.ApolloClientWrapper
import app.functional.Either
import app.logging2.Logger2
import app.payments.Address2
import app.payments.AgentAddressSupportType
import app.payments.AgentAddressType
import app.payments.CommissionInfo
import app.payments.CommunitySubsectionElementId
import app.payments.ConfirmationScreen
import app.payments.FieldInfo
import app.payments.NetworkConstants
import app.payments.Processor2
import com.apollographql.apollo3.api.Optional
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.graphql.ProcessorQuery
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Finds the fiat processor serving the user's country (taken from the device's region setting).
 * The processor is null when none serves that country.
 */
interface GetDorbeFenProcessor {
    suspend fun execute(request: ProcessorRequest): Either<AppError, ProcessorResponse>

    /** The direction the user is about to move money in; one processor serves both. */
    sealed interface ProcessorRequest {
        data object BuyRequest : ProcessorRequest
        data object SellRequest : ProcessorRequest
    }

    /**
     * userCountryCode is always the device's code, even when the processor carries an id of its
     * own.
     */
    data class ProcessorResponse(val processor: Processor2?, val userCountryCode: String)

    class GetDorbeFenProcessorImpl(
        private val apolloClient: ApolloClientWrapper,
        private val context: Context,
        private val ioDispatcher: CoroutineDispatcher,
        private val logger: Logger2,
    ) : GetDorbeFenProcessor {

        private fun userCountryCode(): String {
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N onward, the configuration holds a list of preferred locales, and
                // the first one is used; older releases expose a single locale.
                context.resources.configuration.locales.get(0)
            } else {
                @Suppress("DEPRECATION") context.resources.configuration.locale
            }
            // Uppercasing with Locale.ROOT keeps the result independent of the device's own casing
            // rules. A locale with region "ke" gives "KE"; one without a region gives an empty
            // code, which is sent as it is.
            return locale.country.uppercase(Locale.ROOT)
        }

        override suspend fun execute(request: ProcessorRequest): Either<AppError, ProcessorResponse> =
            withContext(ioDispatcher) {
                val countryCode = userCountryCode()
                logger.logDebug("Loading the processor for $countryCode ($request)")
                // The country is wrapped in Optional.present, so the argument is always sent to
                // the server, never left out.
                when (val response = apolloClient.query(ProcessorQuery(Optional.present(countryCode)))) {
                    is Either.Left -> response
                    is Either.Right -> Either.Right(
                        ProcessorResponse(
                            processor = response.value.data?.processor?.toProcessor(countryCode),
                            userCountryCode = countryCode,
                        ),
                    )
                }
            }

        private fun ProcessorQuery.Processor.toProcessor(countryCode: String): Processor2 {
            // When the processor's id is present, it replaces the device country. regionName is
            // then that code's country name in the default display locale; Locale falls back to
            // the code itself when it knows no name.
            val code = id ?: countryCode
            // Missing numbers become 0.0 and a missing decimal flag becomes false. The logo is the
            // first entry of the payment method's logo list, or empty text.
            return Processor2(
                countryCode = code,
                regionName = Locale("", code).displayCountry,
                name = paymentMethod?.name.orEmpty(),
                fiatAppName = paymentMethod?.app.orEmpty(),
                logo = paymentMethod?.logo?.firstOrNull().orEmpty(),
                currency = currencyAbbreviation.orEmpty(),
                hasAmountsWithDecimal = hasAmountsWithDecimal ?: false,
                groupId = legalGroupId.orEmpty(),
                limitWithoutKyc = limitWithoutKYC ?: 0.0,
                minDepositAmount = minDepositAmountInCurrency ?: 0.0,
                maxDepositAmount = maxDepositAmountInCurrency ?: 0.0,
                commissionDeposit = commissionDeposit?.let {
                    // The positional order is above-threshold rate, below-threshold rate,
                    // threshold. Each missing part is 0.0, and a missing commission object gives
                    // CommissionInfo.ZERO; the withdraw side below is mapped the same way.
                    CommissionInfo(it.aboveThreshold ?: 0.0, it.belowThreshold ?: 0.0, it.threshold ?: 0.0)
                } ?: CommissionInfo.ZERO,
                commissionWithdraw = commissionWithdraw?.let {
                    CommissionInfo(it.aboveThreshold ?: 0.0, it.belowThreshold ?: 0.0, it.threshold ?: 0.0)
                } ?: CommissionInfo.ZERO,
                userAddressField = userAddress?.let {
                    // Each address field becomes FieldInfo.EMPTY when the query returns none. The
                    // user address keeps all seven properties, with every missing string as empty
                    // text.
                    FieldInfo(
                        name = it.name.orEmpty(),
                        type = Address2.UserAddress(NetworkConstants(it.type.orEmpty())),
                        prefilledValue = it.prefilledValue.orEmpty(),
                        validationRegexp = it.validationRegexp.orEmpty(),
                        errorText = it.errorText.orEmpty(),
                        mask = it.mask.orEmpty(),
                        separator = it.separator.orEmpty(),
                    )
                } ?: FieldInfo.EMPTY,
                userAddressSupportField = userAddressSupport?.let {
                    FieldInfo(
                        name = it.name.orEmpty(),
                        type = Address2.UserAddressSupport(ConfirmationScreen(it.type.orEmpty())),
                        prefilledValue = it.prefilledValue.orEmpty(),
                        validationRegexp = it.validationRegexp.orEmpty(),
                        errorText = it.errorText.orEmpty(),
                        mask = it.mask.orEmpty(),
                        separator = it.separator.orEmpty(),
                    )
                } ?: FieldInfo.EMPTY,
                agentAddressField = agentAddress?.let {
                    // The agent address keeps only name, type, mask and separator; its other
                    // FieldInfo properties take whatever defaults the constructor gives.
                    FieldInfo(
                        name = it.name.orEmpty(),
                        type = Address2.AgentAddress(AgentAddressType(it.type.orEmpty())),
                        mask = it.mask.orEmpty(),
                        separator = it.separator.orEmpty(),
                    )
                } ?: FieldInfo.EMPTY,
                agentAddressSupportField = agentAddressSupport?.firstOrNull()?.let {
                    // Only the first entry of the agent address support list is used, with just
                    // name and type; a null or empty list gives FieldInfo.EMPTY.
                    FieldInfo(
                        name = it.name.orEmpty(),
                        type = Address2.AgentAddressSupport(AgentAddressSupportType(it.type.orEmpty())),
                    )
                } ?: FieldInfo.EMPTY,
                transactionIdentifierField = transactionIdentifier?.let {
                    FieldInfo(
                        name = it.name.orEmpty(),
                        type = Address2.TransactionIdentifier(CommunitySubsectionElementId(it.type.orEmpty())),
                        prefilledValue = it.prefilledValue.orEmpty(),
                        validationRegexp = it.validationRegexp.orEmpty(),
                        errorText = it.errorText.orEmpty(),
                        mask = it.mask.orEmpty(),
                        separator = it.separator.orEmpty(),
                    )
                } ?: FieldInfo.EMPTY,
            )
        }
    }
}
