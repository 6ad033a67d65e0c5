/*
 * Adds a fraud ID header to protected GraphQL operations as they pass through the Apollo
 * interceptor chain. intercept asks the FraudOperationsProtector whether the operation is
 * protected. If it is, intercept reads the public key, calls fetchFraudId and forwards a rebuilt
 * request carrying the ID; otherwise it forwards the request unchanged. fetchFraudId gathers the
 * messaging token, device data and device IDs, runs the ingest mutation, and turns a failed or
 * empty response into a FraudEngineException that escapes the returned flow instead of reaching
 * the chain.
 */
package app.fraud

import app.logging2.LogFormatter
import app.logging2.RequestInfo
import app.user.model2.BrimeLioUserAgent
import app.apollo.ApolloClientWrapper
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.notifications.MessagingToken
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.lanbetor.data.fraudEngine.apolloInterceptor.FraudIngestPayload
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.fraudEngine.FraudEngineException
import com.lanbetor.domain.model.appMetadata.AppMetadata
import com.lanbetor.graphql.FraudIngestMutation
import com.lanbetor.graphql.type.PushNotificationProvider
import deviceid.ApiRequestFactory as DeviceUniqueIdProvider
import deviceid.ApiRequestFactory as GsfProvider
import keys.PublicKeyProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.messaging.MessagingClient
import app.di34.AppMetadataSupplier
import app.user.model2.UserSettings as PostHogSignUpParameters
import app.time.DateTimeProvider
import verdict.WaitFraudVerdict

/**
 * Interceptor that protects operations with the Fraud Engine.
 *
 * For a protected operation it calls Fraud Engine's "ingest" mutation, which returns a fraud ID.
 */
internal class FraudIngestInterceptor(
  private val apolloClientWrapper: ApolloClientWrapper,
  private val fraudEngineOperationsProtector: FraudOperationsProtector,
  private val messagingTokenFetcher: MessagingClient,
  private val deviceUniqueIdProvider: DeviceUniqueIdProvider,
  private val gsfProvider: GsfProvider,
  appMetadata: AppMetadataSupplier,
  private val brimeLioSignUpAdditionalParameters: PostHogSignUpParameters,
  private val getPublicKey: PublicKeyProvider,
  private val waitFraudVerdict: WaitFraudVerdict,
  private val dateTimeProvider: DateTimeProvider,
  private val logger: Logger2,
) : ApolloInterceptor {
  private val appMetadata: () -> AppMetadata = appMetadata

  /**
   * Generic over the operation data type, so one instance can wrap operations of any data type.
   */
  override fun <D : Operation.Data> intercept(
    request: ApolloRequest<D>,
    chain: ApolloInterceptorChain,
  ): Flow<ApolloResponse<D>> {
    // Nothing runs until the flow is collected, and each collection requests a fresh fraud ID
    // before forwarding a protected operation.
    return flow {
      // An unprotected operation is forwarded as it came: no fraud ID is fetched and the chain
      // proceeds with the incoming request.
      val fraudIngestOperationName = when (val protection = fraudEngineOperationsProtector.protect(request.operation)) {
        is OperationProtection.OperationProtected -> protection.fraudIngestOperationName
        OperationProtection.Unprotected -> return@flow emitAll(chain.proceed(request))
      }

      // The public key is obtained before the mutation because fetchFraudId sends it as the
      // x-public-key header of the ingest call.
      val wldPublicKey = getPublicKey.execute(Unit)
      // Any FraudEngineException thrown here ends the flow before chain.proceed runs, so a
      // protected operation is not sent without a fraud ID.
      val fraudId = fetchFraudId(fraudIngestOperationName, wldPublicKey)
      // The original request is left untouched; only the rebuilt copy carries the fraud ID header.
      val newRequest = request.newBuilder().addHttpHeader(FRAUD_ID_AUTH_HEADER, fraudId).build()
      emitAll(chain.proceed(newRequest))
    }
  }

  /**
   * Fetches a fraud ID from Fraud Engine's ingest mutation.
   *
   * Throws [FraudEngineException.FraudIngestNetworkError] if the mutation fails and
   * [FraudEngineException.FraudIdNotAvailable] if no fraud ID is returned.
   */
  private suspend fun fetchFraudId(
    operationName: String,
    publicKey: String,
  ): String {
    // A failed token fetch does not abort the ingest; the mutation is sent with an empty token
    // string instead.
    val token = when (val tokenResult = messagingTokenFetcher.fetchToken()) {
      is Either.Right -> tokenResult.value
      is Either.Left -> MessagingToken("")
    }.value
    // If the fetch fails, the EMPTY user agent is used; either way, each nullable field read below
    // is replaced by an empty string when null.
    val data = when (val dataResult = brimeLioSignUpAdditionalParameters.fetch()) {
      is Either.Right -> dataResult.value
      is Either.Left -> BrimeLioUserAgent.EMPTY
    }

    // A missing device ID becomes an empty string and is sent twice: as the mutation's device
    // argument and as visitorId inside the payload.
    val deviceUniqueId = deviceUniqueIdProvider.get().orEmpty()
    logger.debug(LogFormatter.format(LogTag.FraudEngine, "Invoking FraudIngest mutation"))
    // The result is an Either; a Left carries an ApiError describing why the call failed.
    val response = apolloClientWrapper.mutate(
      FraudIngestMutation(
        operationName,
        token,
        PushNotificationProvider.android,
        deviceUniqueId,
        // The payload is sent as a JSON-encoded string.
        Json.encodeToString(
          Json.encodeToString(
            FraudIngestPayload(
              visitorId = deviceUniqueId,
              gsfId = gsfProvider.get(),
              appVersion = data.appVersion.orEmpty(),
              deviceManufacturer = data.deviceManufacturer.orEmpty(),
              deviceModel = data.deviceModel.orEmpty(),
              locale = data.locale.orEmpty(),
              osVersion = data.osVersion.orEmpty(),
              timezone = data.deviceTimezone.orEmpty(),
              userAgent = data.userAgent.orEmpty(),
              phExternalDeviceId = data.externalDeviceId.orEmpty(),
              phAnonymousId = data.anonymousId.orEmpty(),
            ),
          ),
        ),
      ),
      mapOf("x-public-key" to publicKey),
    )
    // Flattens the response: a missing data object, a missing feIngest or a missing fraudId all
    // yield Right(null), while a Left is passed on unchanged.
    val result = when (response) {
      is Either.Right -> Either.Right(response.value.data?.feIngest?.fraudId)
      is Either.Left -> response
    }

    val fraudId = when (result) {
      is Either.Right -> {
        val id = result.value
        if (id != null) {
          // A returned ID is logged at priority 4; a null ID is logged at priority 5 and is later
          // turned into FraudIdNotAvailable.
          log(LogFormatter.format(LogTag.FraudEngine, "FraudIngest returned successfully with fraudId: $id"), "FraudIngest", null, 4)
        } else {
          log(LogFormatter.format(LogTag.FraudEngine, "FraudIngest returned fraudId null"), "FraudIngest", null, 5)
        }
        id
      }
      is Either.Left -> {
        val error = result.value
        val message = LogFormatter.format(LogTag.FraudEngine, "FraudIngest mutation failed with error: ${error.message}")
        // Only NetworkingError and VpnError supply a throwable here; every other ApiError maps to
        // null, so log takes its non-throwable branch for them.
        val throwable = when (error) {
          is ApiError.APIContractError -> null
          is ApiError.MetadataServiceNotAvailable -> null
          is ApiError.NetworkingError -> error.throwable
          is ApiError.VpnError -> error.throwable
          is ApiError.BusinessError,
          is ApiError.AttestationBadRequest,
          is ApiError.AttestationClientError,
          is ApiError.AttestationFailed,
          is ApiError.AttestationRequired,
          is ApiError.BadRequest,
          is ApiError.ConfirmationRequired,
          is ApiError.DbObjectNotFound,
          is ApiError.DistributorAppContract,
          is ApiError.DistributorAppServer,
          is ApiError.InputValidation,
          is ApiError.InternalApiCall,
          is ApiError.MultipleAccountsNotAllowed,
          is ApiError.NotFound,
          is ApiError.SmsRateLimit,
          is ApiError.ThirdPartyApiCall,
          is ApiError.ThirdPartyObjectNotFound,
          is ApiError.Unauthorized,
          is ApiError.Unknown,
          is ApiError.ValidationFailed,
          is ApiError.VestingConstraintViolation -> null
        }
        log(message, "FraudIngest", throwable, 5)
        val errorMessage = "Error while trying to reach Fraud Ingest: ${error.message}"
        // Every Left ends here with an exception, so the when only produces a value from the Right
        // branch.
        throw FraudEngineException.FraudIngestNetworkError(errorMessage)
      }
    }

    // Example: a Right response whose feIngest is null reaches this line with fraudId null and
    // throws FraudIdNotAvailable.
    return fraudId ?: throw FraudEngineException.FraudIdNotAvailable()
  }

  /**
   * Picks the attribute set from the throwable. With a throwable it uses failure attributes and
   * logWithThrowable; without one it uses success attributes and the plain log call.
   */
  private fun log(message: String, event: String, throwable: Throwable?, priority: Int) {
    if (throwable != null) {
      val attributes = RequestInfo.failure("FraudEngine", event, throwable)
      logger.logWithThrowable(priority, throwable, message, *attributes.toTypedArray())
    } else {
      val attributes = RequestInfo.success("FraudEngine", event)
      logger.log(message, priority, *attributes.toTypedArray())
    }
  }
}
