package app.deposit.repository

import app.deposit.request.DepositTransactionRequest
import app.functional.Either
import app.payments.PendingMerchantTransaction
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.DepositError
import deposit.DepositData
import deposit.DepositEnabledCountry

/**
 * The deposit backend: where deposits are offered, the limits and methods for a country, the
 * pending P2P deposit and recording a new one.
 */
interface DepositFeature {
    suspend fun fetchDepositCountries(): Either<DepositError, List<DepositEnabledCountry>>

    suspend fun fetchPendingTransaction(): Either<AppError, PendingMerchantTransaction?>

    suspend fun fetchDepositData(
        currencyCode: String,
        env: String,
        pkid: String,
        countryCode: String,
    ): Either<DepositError, DepositData>

    suspend fun insertMerchantTransaction(request: DepositTransactionRequest): Either<AppError, Unit>
}
