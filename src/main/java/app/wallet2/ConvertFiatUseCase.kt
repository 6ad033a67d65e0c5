/*
 * Describes a fiat deposit for an amount and currency by forwarding straight to the repository. It
 * returns the repository's Outcome unchanged and runs in the caller's coroutine context.
 */
package app.wallet2

import com.lanbetor.domain.common.error.AppError
import repository.ViewModelDependency
import result.Outcome
import usecase.ResultUseCase as UseCase
import withdraw.model.MerchantTransactionDescription

interface ConvertFiatUseCase : UseCase.WithInput<ConvertFiatUseCase.Request, MerchantTransactionDescription> {

    data class Request(val amount: String, val currency: String)

    class Impl(private val repository: ViewModelDependency): ConvertFiatUseCase {
        override suspend fun invoke(request: Request): Outcome<AppError, MerchantTransactionDescription> {
            // Arguments go in as currency then amount, which reverses Request's field order.
            return repository.describeDepositTransaction(request.currency, request.amount )
        }
    }
}
