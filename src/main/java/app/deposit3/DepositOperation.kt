/*
 * Records a merchant deposit transaction as a middleware step, handing the request straight to the
 * repository's insert on the caller's context.
 */
package app.deposit3

import app.deposit.repository.DepositFeature
import app.deposit.request.DepositTransactionRequest
import app.usecase.UseCase

interface DepositOperation : UseCase.Middleware<DepositTransactionRequest> {

    class DepositOperationImpl(
        private val depositRepository: DepositFeature,
    ) : DepositOperation {

        override suspend fun execute(request: DepositTransactionRequest) =
            depositRepository.insertMerchantTransaction(request = request)
    }
}
