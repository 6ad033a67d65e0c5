/*
 * Wallet sign-in middleware. A request carrying an account passes through execute to process,
 * which opens an either scope and hands that scope, together with the implementation, to
 * RecoverAndSignInLambda. SignInCompleted is the event dispatched after a successful sign-in.
 */
package accounts

import account.Account2
import com.lanbetor.domain.common.error.AppError
import app.functional.either
import app.functional.Either
import app.logging2.Logger2
import storage.WalletStore
import app.usecase.Dispatcher
import usecase.UseCase

interface WalletSignIn : UseCase.Middleware<WalletSignIn.Request> {

    data class Request(
        val account: Account2,
    )

    /** Signs in with the local wallet of the requested account. */
    suspend fun process(request: Request): Either<AppError, Unit>

    /**
     * Calls through the middleware reach process here, so both return the same result.
     */
    override suspend fun execute(request: Request): Either<AppError, Unit> = process(request)

    object SignInCompleted

    /**
     * Its properties are public because FindWalletByAccount and RecoverAndSignInLambda read the
     * store, logger, dispatcher and sign-in step through it.
     */
    class WalletSignInImpl(
        val dispatch: Dispatcher,
        val walletStore: WalletStore,
        val signInAndMigrateRecoveredAccount: SignInAndMigrate,
        val logger: Logger2,
    ) : WalletSignIn {

        override suspend fun process(
            request: Request,
        ): Either<AppError, Unit> {
            return either<AppError, Unit> {
                // Passing this scope lets a bind inside the lambda end this block with its error.
                // If the lambda returns normally, the result is Right Unit.
                RecoverAndSignInLambda(request = request, impl = this@WalletSignInImpl).invoke(this)
            }
        }
    }

}
