/*
 * Turns a crypto amount and currency into a merchant transaction description. It hands the
 * repository lookup to runOrAwait as a block and returns that call's Outcome, which carries either
 * the description or an AppError.
 */
package app.wallet2

import com.lanbetor.domain.common.error.AppError
import concurrency.RunOrAwait
import repository.ViewModelDependency
import result.Outcome
import usecase.ResultUseCase as UseCase
import withdraw.model.MerchantTransactionDescription

interface ConvertCryptoUseCase : UseCase.WithInput<ConvertCryptoUseCase.Request, MerchantTransactionDescription> {

    data class Request(val amountCrypto: String, val currency: String)

    class Impl(
        private val repository: ViewModelDependency,
        private val runOrAwait: RunOrAwait<MerchantTransactionDescription>
    ): ConvertCryptoUseCase {
        override suspend fun invoke(request: Request): Outcome<AppError, MerchantTransactionDescription> = runOrAwait {
            // The repository takes the currency first and the amount second, the reverse of
            // Request's field order.
            repository.describeMerchantTransaction(request.currency, request.amountCrypto)
        }
    }
}
