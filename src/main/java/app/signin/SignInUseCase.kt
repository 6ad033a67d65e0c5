/*
 * Signs a user in with a locally held wallet by answering a server nonce challenge, all inside one
 * FlowBuilder. invoke builds that flow around signInWithWallet, where each step's Either goes to
 * emit and the returned value feeds the next step. The wallet is checked, its address derived, and
 * a challenge requested, optionally with the current time for a fraud check. The challenge is then
 * signed and submitted. A not-found reply triggers a migration and a fresh sign-in run, and the
 * wallet is stored only once sign-in returns Right.
 */
package app.signin

import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import app.transaction.status.EtherService
import app.user.model2.SignInDetails
import auth.verification.remote.VerificationRepository
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppAccessError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.LocalWallet
import accounts.WalletMigrator
import app.functional.Either
import usecase.ResultUseCase.WithInput as UseCase2
import app.flow.FlowCollector
import app.flow.emit
import app.flow.FlowBuilder
import persistent.collections.WalletStore
import org.threeten.bp.format.DateTimeFormatter
import app.time.DateTimeProvider
import app.login.validate as deduplicate

interface SignInUseCase : UseCase2<SignInUseCase.Request, SignInDetails> {

    class SignInUseCaseImpl(
        private val userService: VerificationRepository,
        private val walletStore: WalletStore,
        private val etherService: EtherService,
        private val migrateUsersWithoutEoaAddress: WalletMigrator,
        private val dateTimeProvider: DateTimeProvider,
        private val logger: Logger2
    ) : SignInUseCase {

        /**
         * Formats the optional epoch as an ISO offset date-time and sends it with the address's
         * raw value to submitCode. The nonce string comes from emit on a Right; a Left is logged,
         * with an extra line for FraudDetected, and emitted unchanged.
         */
        private suspend fun FlowCollector<AppError>.requestChallenge(
            etherAddress: EtherAddress,
            fraudCheckDate: Epoch?
        ): String {
            // A null fraudCheckDate leaves fraudCheckTime null, so submitCode gets no timestamp.
            val fraudCheckTime = fraudCheckDate?.let { Epoch.format(it.value, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
            val response = userService.submitCode(etherAddress.value.value, fraudCheckTime)

            return when (response) {
                is Either.Right -> Either.Right(response.value)
                is Either.Left -> {
                    val error = response.error
                    logger.logVerbose(
                        LogFormatter.format(LogTag.AppAccess, "Failed to request signIn challenge")
                    )
                    if (error is AppAccessError.FraudDetected) {
                        logger.logVerbose(LogFormatter.format(LogTag.AppAccess, "Fraud detected --> user blocked"))
                    }
                    Either.Left(error)
                }
            }.let { emit(it) }
        }

        /**
         * One FlowBuilder wraps the whole sign-in, so every emit inside signInWithWallet feeds the
         * single Either handed back to the caller.
         */
        override suspend operator fun invoke(request: Request): Either<AppError, SignInDetails> =
            (
                FlowBuilder.build { signInWithWallet(this, request) }
            ).toEither()

        private suspend fun signInWithWallet(
            flowCollector: FlowCollector<AppError>,
            request: Request
        ): SignInDetails {
            // The wallet returned by deduplicate, not request.wallet itself, is the one signed
            // with and stored later.
            val wallet = flowCollector.emit(request.wallet.deduplicate())
            val walletAddress = flowCollector.emit(etherService.fromWallet(wallet.privateKey))
            // Example: doFraudCheck true sends the current time from dateTimeProvider; false sends
            // null.
            val fraudCheckDate = if (request.doFraudCheck) {
                Epoch(dateTimeProvider.now())
            } else {
                null
            }

            // region request nonce challenge
            val nonce = flowCollector.requestChallenge(walletAddress, fraudCheckDate)
            // endregion

            // region log in with wallet
            val signature = when (val signResult = etherService.signChallenge(nonce, wallet.privateKey)) {
                is Either.Right -> Either.Right(signResult.value)
                is Either.Left -> {
                    logger.logVerbose(LogFormatter.format(LogTag.AppAccess, "Failed to sign signIn challenge"))
                    Either.Left(signResult.error)
                }
            }.let { flowCollector.emit(it) }

            // signIn receives the same nonce that was signed, so the server can match the
            // signature to the challenge it issued.
            val signInResult = when (val signInResponse = userService.signIn(nonce, signature)) {
                is Either.Left -> {
                    val error = signInResponse.error
                    logger.logVerbose(
                        LogFormatter.format(LogTag.AppAccess, "Failed to signIn with wallet $error")
                    )
                    if (error is ApiError.DbObjectNotFound) {
                        // Users without an EOA address are migrated, then sign-in is retried
                        FlowBuilder.build {
                            emit(migrateUsersWithoutEoaAddress.migrate())
                            // The retry runs the full flow again from the start, with a new
                            // challenge. Any Left it returns is replaced by SignInError, so its
                            // cause reaches only the log.
                            val retried = FlowBuilder.build { signInWithWallet(this, request) }
                                .toEither()
                            when (retried) {
                                is Either.Right -> Either.Right(retried.value)
                                is Either.Left -> Either.Left(AppAccessError.SignInError)
                            }.let { emit(it) }
                        }.toEither()
                    } else {
                        // Every error other than DbObjectNotFound becomes SignInError; the
                        // original error appears only in the log line above.
                        Either.Left(AppAccessError.SignInError)
                    }
                }
                is Either.Right -> signInResponse
            }

            // The wallet is stored and success recorded only after a Right sign-in result. The
            // inner flow's Either from these two calls is passed to the outer collector's emit.
            if (signInResult is Either.Right) {
                flowCollector.emit(FlowBuilder.build {
                    emit(walletStore.store(wallet))
                    emit(walletStore.success())
                }.toEither())
            }
            return flowCollector.emit(signInResult)
            // endregion
        }
    }

    /**
     * doFraudCheck decides whether requestChallenge sends a timestamp.
     */
    data class Request(val wallet: LocalWallet, val doFraudCheck: Boolean)

    /**
     * Example: SignInRequest(w) gives doFraudCheck true. Adding signingUp = true makes fullSignIn
     * default to false. An explicit fullSignIn value takes precedence over signingUp.
     */
    companion object {
        /**
         * The sign-in sign-up falls back to: a sign-up is no account restore, so no fraud check runs;
         * nor does a token refresh (fullSignIn = false).
         */
        fun SignInRequest(tempWallet: LocalWallet, signingUp: Boolean = false, fullSignIn: Boolean = !signingUp) = Request(tempWallet, doFraudCheck = fullSignIn)
    }
}
