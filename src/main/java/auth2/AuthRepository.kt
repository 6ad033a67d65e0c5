/*
 * Runs authentication and account GraphQL operations through an Apollo client wrapper on an
 * injected IO dispatcher, and each VerificationRepository override returns an Either of AppError
 * and a result. Responses become domain values, and absent fields fall back to false, an empty
 * string or the text "null". The sign-in challenge path and the sign-up path share storeToken,
 * which writes an access token into the TokenStore when a response carries both a token and an
 * expiry. Several methods clear the cached user query through ClearMeQueryCache: four do so before
 * sending their request, and checkCode does so after it.
 */
package auth2

import app.apollo.ApolloClientWrapper
import app.user.model2.UserSettings
import app.time.toEpoch as parseEpoch
import app.identity.Chain
import app.identity.query.ClearMeQueryCache
import network.NetworkMapper.toNetworkEnum
import app.phone.PhoneNumberUtils
import app.profile.model.DeleteProfileData
import app.profile.model.PhoneNumber
import app.tokens.TokenStore
import app.user.model2.SignInDetails
import app.user.model2.SignUpDetails
import app.user.model2.UserVerificationToken
import app.functional.Either
import app.functional.effect.either
import auth.verification.remote.VerificationRepository
import com.apollographql.apollo3.api.Optional
import com.lanbetor.data.networking.tokens.Token
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppAccessError
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.fraudEngine.FraudEngineException
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.Hash
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.graphql.ClearImagesMutation
import com.lanbetor.graphql.ClearProfileMutation
import com.lanbetor.graphql.ClearUserUserPhoneNumberMutation
import com.lanbetor.graphql.GetUserVerificationTokenQuery
import com.lanbetor.graphql.MigrateAuthFromHubbleMutation
import com.lanbetor.graphql.RequestPhoneNumberVerificationTokenMutation
import com.lanbetor.graphql.RequestUserDataMutation
import com.lanbetor.graphql.SignUpMutation
import com.lanbetor.graphql.SolveChallengeMutation
import com.lanbetor.graphql.VerifyPhoneNumberMutation
import com.lanbetor.graphql.VerifyUserWithZKPMutation
import com.lanbetor.graphql.type.UserAgentInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every override switches to ioDispatcher with withContext, so callers may invoke these suspend
 * functions from any coroutine context. The apolloClient is left public, unlike the other
 * dependencies.
 */
internal class AuthRepository(
    private val ioDispatcher: CoroutineDispatcher,
    val apolloClient: ApolloClientWrapper,
    private val accessTokenStore: TokenStore,
    private val phoneNumberUtils: PhoneNumberUtils,
    private val clearUserCache: ClearMeQueryCache,
    private val brimeLioSignUpAdditionalParameters:
    @JvmSuppressWildcards UserSettings,
) : VerificationRepository {
    /**
     * Always saves something: a real Token when both strings are non-empty and the expiry parses,
     * otherwise Token.EMPTY. For example, value "abc" with expiresAt "" saves Token.EMPTY.
     */
    private fun storeToken(
        value: String,
        expiresAt: String,
    ) {
        val token =
            if (value.isNotEmpty() && expiresAt.isNotEmpty()) {
                // A non-empty expiry can still parse to Epoch.EMPTY, and that case also stores
                // Token.EMPTY instead of a token with no usable expiry. Both callers check for
                // non-empty strings first, so in practice this is the only route to the empty
                // token.
                expiresAt.parseEpoch()
                    .let {
                        if (it == Epoch.EMPTY) {
                            Token.EMPTY
                        } else {
                            Token(value = value, expiresAt = it)
                        }
                    }
            } else {
                Token.EMPTY
            }
        accessTokenStore.save(token)
    }

    override suspend fun startVerification(
        phoneNumber: PhoneNumber,
        sessionId: String,
        forceSend: Boolean,
    ): Either<AppError, Unit> = withContext(ioDispatcher) {
        // The cached user query is cleared before the mutation is sent, and this happens even if
        // the mutation then fails.
        clearUserCache.execute()
        either<AppError, Unit> {
            // The session id and the formatted phone number are joined with a colon into one
            // argument. If format returns P for the number, sessionId "s1" is sent as "s1:P".
            apolloClient.mutate(
                VerifyPhoneNumberMutation(
                    "$sessionId:${phoneNumberUtils.format(phoneNumber)}",
                    Optional.Present(forceSend),
                ),
            ).bind()
        }
    }

    override suspend fun submitCode(
        address: String,
        recoveryAddress: String?,
    ): Either<AppError, String> = withContext(ioDispatcher) {
        // The work goes to RequestChallengeLambda, which receives this repository together with
        // the address and the optional recovery address.
        RequestChallengeLambda(this@AuthRepository, address, recoveryAddress).invoke()
    }

    override suspend fun resendCode(
        userId: String,
        token: String,
    ): Either<AppError, Unit> = withContext(ioDispatcher) {
        either<AppError, Unit> {
            // The userId parameter is sent as the new address and the token parameter as the old
            // key. The mutation's data is discarded, and only success or error reaches the caller.
            apolloClient.mutate(
                MigrateAuthFromHubbleMutation(
                    newEoaAddress = userId,
                    oldPrivateKey = token,
                ),
            ).bind()
        }
    }

    override suspend fun isVerified(): Either<AppError, Boolean> = withContext(ioDispatcher) {
        clearUserCache.execute()
        apolloClient.mutate(ClearImagesMutation())
            .map {
                // A response with no data or no success flag counts as false rather than as an
                // error.
                it.data?.clearImages?.success ?: false
            }
    }

    override suspend fun fetchState(): Either<AppError, UserVerificationToken> =
        withContext(ioDispatcher) {
            apolloClient.query(GetUserVerificationTokenQuery())
                .map {
                    // A missing token becomes an empty token value, so callers must treat "" as
                    // "no token".
                    UserVerificationToken(value = it.data?.startVerification?.token ?: "")
                }
        }

    override suspend fun fetchProfile(): Either<AppError, DeleteProfileData> = withContext(ioDispatcher) {
        clearUserCache.execute()
        apolloClient.mutate(ClearProfileMutation())
            .map {
                DeleteProfileData(
                    success = it.data?.clearProfile?.success ?: false,
                    executedAt = it.data?.clearProfile?.executedAt.toString(),
                    requestId = it.data?.clearProfile?.requestId.toString(),
                )
            }
    }

    override suspend fun checkCode(
        proof: String,
        nullifierHash: String,
        merkleRoot: String,
    ): Either<AppError, Boolean> = withContext(ioDispatcher) {
        apolloClient.mutate(
            VerifyUserWithZKPMutation(
                proof = proof,
                nullifierHash = nullifierHash,
                root = merkleRoot,
            ),
        )
            .map { it.data?.verifyUserWithZkp?.success ?: false }
            .tap { clearUserCache.execute() }
    }

    override suspend fun clearSession(): Either<AppError, Unit> = withContext(ioDispatcher) {
        either<AppError, Unit> {
            // The cache is cleared inside the either block before the mutation that clears the
            // phone number is sent.
            clearUserCache.execute()
            apolloClient.mutate(ClearUserUserPhoneNumberMutation()).bind()
        }
    }

    override suspend fun fetchChallenge(
        challengeId: String,
        solution: String,
    ): Either<AppError, SignInDetails> =
        withContext(ioDispatcher) {
            either<AppError, SignInDetails> {
                val data =
                    apolloClient.mutate(
                        SolveChallengeMutation(
                            challenge = challengeId,
                            signature = solution,
                        ),
                    ).bind()
                // The response is stored only when both the access token and its expiry are
                // non-empty, and the null checks just above make the !! assertions hold. A
                // response without a token still yields SignInDetails.
                data.data?.solveChallengeV2.apply {
                    if (!this?.accessToken.isNullOrEmpty() && !this?.expiresAt.isNullOrEmpty()) {
                        storeToken(this?.accessToken!!, this?.expiresAt!!)
                    }
                }
                // Absent ids become the text "null" through toString.
                SignInDetails(
                    userId = data.data?.solveChallengeV2?.userId.toString(),
                    publicKeyId = data.data?.solveChallengeV2?.publicKeyId.toString(),
                )
            }
        }

    override suspend fun submitRegistration(
        challenge: String,
        signature: String,
        deviceFingerprint: String,
        visitorId: String?,
        address: EtherAddress,
        gsf: String,
        network: Chain,
    ): Either<AppError, SignUpDetails> =
        withContext(ioDispatcher) {
            either<AppError, SignUpDetails> {
                // The extra user-agent settings are fetched first. Their result is bound before
                // the mutation is built, so the mutation depends on them.
                val brimeLioAdditionalParams = brimeLioSignUpAdditionalParameters.fetch().bind()
                apolloClient.mutate(
                    SignUpMutation(
                        challenge = challenge,
                        signature = signature,
                        deviceFingerprint = deviceFingerprint,
                        visitorId = Optional.presentIfNotNull(visitorId),
                        eoaAddress = Optional.Present(address.value.value),
                        gsfId = gsf,
                        userAgent =
                        UserAgentInput(
                            anonymousId = Optional.Present(brimeLioAdditionalParams.anonymousId),
                            appVersion = Optional.Present(brimeLioAdditionalParams.appVersion),
                            deviceManufacturer =
                            Optional.Present(brimeLioAdditionalParams.deviceManufacturer),
                            deviceModel = Optional.Present(brimeLioAdditionalParams.deviceModel),
                            deviceTimezone = Optional.Present(brimeLioAdditionalParams.deviceTimezone),
                            externalDeviceId =
                            Optional.Present(brimeLioAdditionalParams.externalDeviceId),
                            locale = Optional.Present(brimeLioAdditionalParams.locale),
                            networkCarrier = Optional.Present(brimeLioAdditionalParams.networkCarrier),
                            osVersion = Optional.Present(brimeLioAdditionalParams.osVersion),
                            userAgent = Optional.Present(brimeLioAdditionalParams.userAgent),
                        ),
                        network = toNetworkEnum(network),
                    ),
                ).mapLeft {
                    // Two failures are mapped to AppAccessError.FraudDetected: the API asking for
                    // confirmation, and a networking error whose cause is a declined fraud-engine
                    // check. Every other error passes through unchanged.
                    if (it is ApiError.ConfirmationRequired ||
                        (
                            it is ApiError.NetworkingError &&
                                it.throwable is FraudEngineException.UserDeclined
                            )
                    ) {
                        AppAccessError.FraudDetected
                    } else {
                        it
                    }
                }.bind().apply {
                    // This follows the same rule as the challenge path: the token is saved only
                    // when both the token and its expiry are non-empty. The "" fallbacks are never
                    // used after that check.
                    if (!this.data?.signUp?.accessToken.isNullOrEmpty() &&
                        !this.data?.signUp?.expiresAt.isNullOrEmpty()
                    ) {
                        storeToken(
                            this.data?.signUp?.accessToken ?: "",
                            this.data?.signUp?.expiresAt ?: "",
                        )
                    }
                }.let {
                    // The id and the public key id are converted with toString, so absent values
                    // arrive as the text "null".
                    SignUpDetails(
                        userId = it.data?.signUp?.id.toString(),
                        publicKeyId = it.data?.signUp?.publicKeyId.toString(),
                    )
                }
            }
        }

    override suspend fun updateProfile(phoneNumber: PhoneNumber): Either<AppError, Unit> =
        withContext(ioDispatcher) {
            // The autocomplete flag is always sent as true, and map {} drops the response data so
            // that only success or error is returned.
            apolloClient.mutate(
                RequestPhoneNumberVerificationTokenMutation(
                    phoneNumber = phoneNumberUtils.format(phoneNumber),
                    hasAndroidAutocomplete = Optional.Present(true),
                ),
            )
                .map {}
        }

    override suspend fun existsAccount(userIdentifier: String): Either<AppError, Boolean> =
        withContext(ioDispatcher) {
            // The userIdentifier is sent as the email argument. The result is the mutation's
            // success flag, or false when no data comes back.
            apolloClient.mutate(
                RequestUserDataMutation(
                    email = userIdentifier,
                ),
            )
                .map { it.data?.requestPersonalData?.success ?: false }
        }
}
