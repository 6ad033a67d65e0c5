package accounts

import app.functional.Either
import app.functional.either
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.login.WalletCompatibilityCheck
import app.signin.SignInUseCase
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.LocalWallet

/**
 * Signs in with a recovered wallet, then (unless skipped) brings the account up to date through
 * the wallet compatibility check: wallet version, identity commitment and cloud backup.
 */
interface ClaimTracker {

    /**
     * The wallet to sign in with. A recovered wallet ([fromRecovery]) always gets the post-sign-in
     * steps.
     */
    data class SignInInput(val wallet: LocalWallet, val skipPostSignIn: Boolean) {
        companion object {
            operator fun invoke(wallet: LocalWallet, fromRecovery: Boolean): SignInInput =
                SignInInput(wallet = wallet, skipPostSignIn = !fromRecovery)
        }
    }

    suspend fun process(input: SignInInput): Either<AppError, Unit>

    suspend operator fun invoke(input: SignInInput): Either<AppError, Unit> = process(input)

    class ClaimTrackerImpl(
        private val signInUseCase: SignInUseCase,
        private val walletCompatibilityCheck: WalletCompatibilityCheck,
        private val logger: Logger2,
    ) : ClaimTracker {

        /** A failed sign-in ends here with its error; the post-sign-in steps run only after it. */
        override suspend fun process(input: SignInInput): Either<AppError, Unit> = either {
            signInUseCase(SignInUseCase.Request(wallet = input.wallet, doFraudCheck = true)).bind()
            logger.logDebug(LogFormatter.format(LogTag.AppAccessTag, "Signed in with recovered wallet"))
            if (!input.skipPostSignIn) {
                walletCompatibilityCheck.execute().bind()
            }
        }
    }
}

/** The sign-in-and-migrate step of account recovery is the claim tracker. */
typealias SignInAndMigrate = ClaimTracker
