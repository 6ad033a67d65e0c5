package repository

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import withdraw.WithdrawData
import withdraw.WithdrawEnabledCountry
import withdraw.WithdrawQuote
import withdraw.model.MerchantTransactionDescription
import withdraw.model.WithdrawProviders

/**
 * The withdraw backend (app.offramp3.WithdrawRepository): the countries withdrawals are open in,
 * the providers, a quote and the data for one withdrawal, and what a merchant or deposit
 * transaction of an amount comes to. Each call returns its result or the AppError that kept it
 * from one.
 */
interface ViewModelDependency {
    suspend fun fetchCountries(): Either<AppError, List<WithdrawEnabledCountry>>

    suspend fun fetchQuote(
        fiat: Float,
        crypto: String,
        cryptoType: String,
        provider: String,
        country_code: String,
    ): Either<AppError, WithdrawQuote>

    suspend fun fetchWithdrawData(
        cryptoType: String,
        crypto: String,
        provider: String,
        country_code: String,
    ): Either<AppError, WithdrawData>

    suspend fun fetchWithdrawProviders(): Either<AppError, WithdrawProviders>

    /** A withdrawal (merchant transaction) of [amount] in [currency], paid out in USDC. */
    suspend fun describeMerchantTransaction(currency: String, amount: String): Either<AppError, MerchantTransactionDescription>

    /** A deposit of [amount] in [currency] (a whole amount), bought as USDC. */
    suspend fun describeDepositTransaction(currency: String, amount: String): Either<AppError, MerchantTransactionDescription>
}
