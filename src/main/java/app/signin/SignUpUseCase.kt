/*
 * Registers a new account for a temporary wallet held on the device, and turns the server's answer
 * into a single Either result. The flow first gathers device identifiers and obtains the temporary
 * wallet. It then derives the wallet's address, requests a challenge for that address, signs the
 * challenge with the wallet key, and submits the registration along with the identifiers and the
 * preferred network. A MultipleAccountsNotAllowed answer triggers one sign-in attempt with the
 * same wallet, and any remaining errors are logged and mapped to a smaller set of app errors. On a
 * fresh sign-up the wallet is stored with the new user id before the user configuration is
 * reloaded and a WalletCreated analytics event is sent.
 */
package app.signin

import app.logging2.LogFormatter
import app.logging2.RequestInfo
import app.user.model2.SignInDetails
import app.scan.ResultListener
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppAccessError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.common.error.AttestationError
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.LocalWallet
import app.config.GetUserConfigurationValue
import configuration.SetUserWithReloadConfiguration
import deviceid.ApiClient
import deviceid.ApiRequestFactory
import deviceid.ApiRequestFactory as ApiResponseParser
import app.transaction.status.EtherService
import app.login.Analytics
import analytics3.AnalyticsEvent
import app.flags.FeatureFlag
import app.flow.FlowCollector
import app.flow.FlowBuilder.create as createFlow
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.wallet4.WalletProvider
import auth.verification.remote.VerificationRepository
import usecase.UseCase
import wallet.WalletStore

/**
 * Sign-up contract with its implementation nested inside it; invoke takes no arguments and reports
 * the outcome as an Either.
 */
interface SignUpUseCase : UseCase {

    /**
     * The dependencies are held as constructor properties. Several of them are called like
     * functions: the wallet provider, the configuration reader, the analytics listener, the user
     * reload and the network lookup. fingerprintProvider and gsfProvider share the same declared
     * type and differ only by the instance passed in.
     */
    class SignUpUseCaseImpl(
        val userService: VerificationRepository,
        val signIn: SignInUseCase,
        val walletStore: WalletStore,
        val createOrGetTemporaryWallet: WalletProvider,
        val fingerprintProvider: ApiRequestFactory,
        val deviceUniqueIdProvider: ApiClient,
        val etherService: EtherService,
        val logger: Logger2,
        val analyticsService: ResultListener,
        val getUserConfigurationValue: GetUserConfigurationValue,
        val gsfProvider: ApiResponseParser,
        val setUserWithReloadConfiguration: SetUserWithReloadConfiguration,
        val getPreferredEthNetwork: Analytics
    ) : SignUpUseCase {

        /**
         * Each step that calls bind() yields the unwrapped success value, so later steps run only
         * when that step succeeded; toEither() then hands back Unit or the error.
         */
        override suspend fun invoke(): Either<AppError, Unit> = (
            createFlow {
                logger.logDebug(message = LogFormatter.format(LogTag.AppAccessTag, "Signup flow started"))

                // The flag value is accepted as any Number and narrowed to Int, so a stored 3L or
                // 3.0 both give 3 retries.
                val fetchFingerprintRetries = (getUserConfigurationValue(
                    FeatureFlag.FingerprintMaxRetriesFlag
                ) as Number).toLong().toInt()

                val fingerprintEither = deviceUniqueIdProvider.fetch(
                    retryCount = fetchFingerprintRetries
                )

                // A missing visitor id does not stop sign-up: the failure is only logged, and
                // visitorId becomes null below and is sent as null to the registration and the
                // analytics event.
                if (fingerprintEither is Either.Left) {
                    logger.logVerbose(
                        message = LogFormatter.format(
                            LogTag.AppAccessTag,
                            "Fetching fingerprint on signup failed. ${fingerprintEither.value}"
                        )
                    )
                }

                val visitorId: String? = if (fingerprintEither is Either.Right) {
                    fingerprintEither.value
                } else {
                    null
                }

                // Both device identifiers are read once here. The same deviceFingerprint is sent
                // with the registration and logged at the end, while the MultipleAccounts error
                // message below reads the provider again.
                val deviceFingerprint = fingerprintProvider.get()

                val gsfId = gsfProvider.get()

                // The temporary wallet's private key is the only key used: it derives the address
                // for the challenge, signs the challenge, and derives the registration address
                // again in getEoaAddress.
                val wallet =
                    createOrGetTemporaryWallet().bind()

                // The challenge request depends on the derived address, so it must come after the
                // wallet step and before signing.
                val challenge =
                    requestSignUpChallenge(etherService.deriveAddress(wallet.privateKey).bind())

                // A signing failure is logged and then passed to bind, so no registration is
                // attempted without a signature.
                val sig =
                    when (val signature: Either<AppError, String> =
                        etherService.signMessage(challenge, wallet.privateKey)) {
                        is Either.Right -> Either.Right(signature.value)
                        is Either.Left -> {
                            logger.logVerbose(
                                message = LogFormatter.format(
                                    LogTag.AppAccessTag,
                                    "Failed to sign signUp challenge"
                                )
                            )
                            Either.Left(signature.value)
                        }
                    }.bind()

                val eoaAddress =
                    getEoaAddress(wallet)

                logger.logDebug(message = LogFormatter.format(LogTag.AppAccessTag, "Calling signupWithPublicKey"))

                // Sign-up goes to the preferred network
                val network = getPreferredEthNetwork()

                // submitRegistration is not bound, so its error stays available for the recovery
                // and mapping steps below.
                val registration =
                    userService.submitRegistration(
                        challenge = challenge,
                        signature = sig,
                        address = eoaAddress,
                        deviceFingerprint = deviceFingerprint,
                        visitorId = visitorId,
                        gsf = gsfId,
                        network = network
                    )

                val signUpResult: Either<AppError, CommunitySubsectionElementId> =
                    when (registration) {
                        is Either.Right -> Either.Right(CommunitySubsectionElementId.SignedUp(registration.value))
                        is Either.Left -> registration
                    }

                // Only MultipleAccountsNotAllowed gets a recovery attempt, which signs in with the
                // same temporary wallet. If that sign-in fails, the original registration error is
                // kept and mapped below, not the sign-in error.
                val signedResult: Either<AppError, CommunitySubsectionElementId> =
                    when (signUpResult) {
                        is Either.Right -> signUpResult
                        is Either.Left -> {
                            val error = signUpResult.value
                            if (error is ApiError.MultipleAccountsNotAllowed) {
                                val signedIn = signInAfterMultipleAccounts(wallet)
                                if (signedIn != null) {
                                    Either.Right(CommunitySubsectionElementId.SignedIn(signedIn))
                                } else {
                                    Either.Left(error)
                                }
                            } else {
                                Either.Left(error)
                            }
                        }
                    }

                // Errors are logged with request tags and reduced to app errors.
                // MultipleAccountsNotAllowed is rebuilt with the device fingerprint in its
                // message, and the two attestation errors become RecoverableError and
                // CompromiseError. FraudDetected passes through unchanged, and every other error
                // becomes SignupError, losing its detail.
                val signed =
                    when (signedResult) {
                        is Either.Right -> Either.Right(signedResult.value)
                        is Either.Left -> Either.Left(
                            when (val ex = signedResult.value) {
                                is ApiError.MultipleAccountsNotAllowed -> {
                                    val tags = RequestInfo.error("signup", "signupWithPublicKey", "MultipleAccounts")
                                    logger.logVerbose(
                                        LogFormatter.format(
                                            LogTag.AppAccessTag,
                                            "Signup failure. This device was already used for signup. DeviceID:${fingerprintProvider.get()}"
                                        ),
                                        *tags.toTypedArray()
                                    )
                                    ApiError.MultipleAccountsNotAllowed("This device was already used for signup. DeviceID:${fingerprintProvider.get()}")
                                }

                                is ApiError.AttestationClientError -> {
                                    val tags = RequestInfo.error("signup", "signupWithPublicKey", "AttestationClientError")
                                    logger.logVerbose(
                                        LogFormatter.format(
                                            LogTag.AppAccessTag,
                                            "Signup failure. Attestation client error"
                                        ),
                                        *tags.toTypedArray()
                                    )
                                    AttestationError.RecoverableError
                                }

                                is ApiError.AttestationFailed -> {
                                    val tags = RequestInfo.error("signup", "signupWithPublicKey", "AttestationFailed")
                                    logger.logVerbose(
                                        LogFormatter.format(
                                            LogTag.AppAccessTag,
                                            "Signup failure. Attestation failed"
                                        ),
                                        *tags.toTypedArray()
                                    )
                                    AttestationError.CompromiseError
                                }

                                is AppAccessError.FraudDetected -> {
                                    val tags = RequestInfo.error("signup", "signupWithPublicKey", "FraudDetected")
                                    logger.logVerbose(
                                        LogFormatter.format(LogTag.AppAccessTag, "Signup failure. Fraud detected"),
                                        *tags.toTypedArray()
                                    )
                                    ex
                                }

                                else -> {
                                    val tags = RequestInfo.error("signup", "signupWithPublicKey", "")
                                    logger.logVerbose(
                                        LogFormatter.format(LogTag.AppAccessTag, "Signup failure. Error unknown"),
                                        *tags.toTypedArray()
                                    )
                                    AppAccessError.SignupError
                                }
                            }
                        )
                    }.bind()

                // After recovery by sign-in the wallet is not saved here; only a fresh sign-up
                // stores it. Both paths send the same WalletCreated event.
                when (signed) {
                    is CommunitySubsectionElementId.SignedIn -> {
                        logger.logDebug(
                            message = LogFormatter.format(
                                LogTag.AppAccessTag,
                                "Successfully recovered from signup error by signing in, user already had account"
                            )
                        )
                        // On this path publicKeyId comes from the sign-in details; on the SignedUp
                        // path it comes from the registration result.
                        sendSignedUpEvent(visitorId, signed.value.publicKeyId)
                    }

                    is CommunitySubsectionElementId.SignedUp -> {
                        // The wallet gets the server-assigned userId before saving, and save must
                        // precede commit. The event is sent only after both succeed, so a failed
                        // write skips the configuration reload and analytics.
                        val updatedWallet = wallet.withUserId(signed.value.userId)

                        walletStore.save(updatedWallet)
                            .bind()

                        walletStore.commit()
                            .bind()

                        sendSignedUpEvent(visitorId, signed.value.publicKeyId)
                    }
                }
                // Reached only after every bound step succeeded, so these success tags follow
                // either a fresh sign-up or a recovered sign-in.
                val tags = RequestInfo.success("signup", "signupWithPublicKey")
                logger.logDebug(
                    LogFormatter.format(
                        LogTag.AppAccessTag,
                        "Signup finished, fingerprint: $deviceFingerprint"
                    ),
                    *tags.toTypedArray()
                )
            }
        ).toEither()

        /**
         * Uses publicKeyId as the user id for the configuration reload, then reports WalletCreated
         * with the visitor id, which may be null. The reload runs first, so the event is sent
         * after the user is set.
         */
        suspend fun sendSignedUpEvent(
            visitorId: String?,
            publicKeyId: String
        ) {
            setUserWithReloadConfiguration(userId = publicKeyId)
            analyticsService(
                AnalyticsEvent.WalletCreated(
                    publicKeyId = publicKeyId,
                    visitorId = visitorId
                )
            )
        }

        /**
         * Declared on FlowCollector so it can bind inside the sign-up flow. A failed derivation is
         * logged before bind receives it; otherwise the derived EtherAddress is returned.
         */
        suspend fun FlowCollector<AppError>.getEoaAddress(wallet: LocalWallet) =
            when (val address = etherService.deriveAddress(wallet.privateKey)) {
                is Either.Right -> Either.Right(address.value)
                is Either.Left -> {
                    logger.logVerbose(
                        message = LogFormatter.format(
                            LogTag.AppAccessTag,
                            "Failed to generate Eoa wallet address"
                        )
                    )
                    Either.Left(address.value)
                }
            }.bind()

        /**
         * Sends the address's inner string value with no recovery address. A failure is logged
         * before bind receives it, and a success returns the challenge that invoke then signs.
         */
        suspend fun FlowCollector<AppError>.requestSignUpChallenge(address: EtherAddress) =
            when (val challenge = userService.submitCode(
                address = address.value.value,
                recoveryAddress = null
            )) {
                is Either.Right -> Either.Right(challenge.value)
                is Either.Left -> {
                    logger.logVerbose(
                        message = LogFormatter.format(
                            LogTag.AppAccessTag,
                            "Failed to request signUp challenge"
                        )
                    )
                    Either.Left(challenge.value)
                }
            }.bind()

        /**
         * Returns the sign-in details, or null if sign-in fails; the sign-in error itself is
         * dropped. The request passes the temporary wallet with signingUp = true, and invoke calls
         * this only for MultipleAccountsNotAllowed.
         */
        suspend fun signInAfterMultipleAccounts(wallet: LocalWallet): SignInDetails? {
            logger.logDebug(
                message = LogFormatter.format(
                    LogTag.AppAccessTag,
                    "Got MultipleAccountsNotAllowed on signUp, trying to sign in..."
                )
            )
            return when (
                val result = signIn(
                    SignInUseCase.SignInRequest(
                        tempWallet = wallet,
                        signingUp = true
                    )
                )
            ) {
                is Either.Right -> result.value
                is Either.Left -> null
            }
        }

        companion object
    }
}
