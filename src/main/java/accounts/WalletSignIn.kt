package accounts

import account.Account2
import com.lanbetor.domain.common.error.AppError
import effect.either
import app.functional.Either
import app.logging2.Logger2
import storage.WalletStore
import usecase.Dispatcher
import usecase.UseCase

interface WalletSignIn : UseCase.Middleware<WalletSignIn.Request> {

    data class Request(
        val account: Account2,
    )

    /**
     * Event dispatched once a recovered wallet has signed in.
     */
    object SignInCompleted

    class WalletSignInImpl(
        val dispatch: Dispatcher,
        val walletStore: WalletStore,
        val signInAndMigrateRecoveredAccount: SignInAndMigrate,
        val logger: Logger2,
    ) : WalletSignIn {

        override suspend fun process(
            request: Request,
        ): Either<AppError, Unit> {
            // Errors raised through the scope come back as Left; an early return from the lambda
            // yields Right.
            return either<AppError, Unit> {
                RecoverAndSignInLambda(request = request, impl = this@WalletSignInImpl).invoke(this)
            }
        }
    }

}
