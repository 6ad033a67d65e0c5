/*
 * Turns one Apollo GraphQL response into three Either results and emits them to a flow collector
 * in a fixed order. The first comes from the response's GraphQL errors list, the second from
 * whether data is present, and the third from the operation payload's own success flag and error
 * code. The payload is reached by name through callMemberByName: first the operation's name, then
 * its "success", "error" and "errorCode.rawValue" members. Left results are logged through
 * logFailure, except a third result that only repeats an earlier one. After the three emits, an
 * info line is logged and the same response is returned.
 */
package api

import androidx.biometric.n0_2
import com.lanbetor.domain.common.error.ApiError
import com.apollographql.apollo3.api.ApolloResponse
import app.logging2.LogTag
import app.functional.Either
import kotlinx.coroutines.flow.FlowCollector

/**
 * operationName only labels log entries. The payload lookup uses response.operation.name()
 * instead, so the two can differ without changing which result is produced.
 */
internal suspend fun ApolloRepository.handleResponse(
    collector: FlowCollector<Either<ApiError, Unit>>,
    response: ApolloResponse<*>,
    operationName: String,
): ApolloResponse<*> {
    // GraphQL errors: the last error in the list decides the reported error
    val errorsResult: Either<ApiError, Unit> =
        if (!response.errors.isNullOrEmpty()) {
            // Each fold step ignores acc and builds a fresh RootError, so only the last error
            // survives. For errors [A with code "NOT_FOUND", B with code "UNAUTHORIZED"], root is
            // B's message with "UNAUTHORIZED".
            val root =
                response.errors?.fold(ApolloRepository.RootError.EMPTY) { acc, error ->
                    try {
                        // The code comes from extensions.code when an "extensions" entry exists,
                        // else from "errorType", else it is empty. For example, {"extensions":
                        // {"code": "NOT_FOUND"}} yields "NOT_FOUND", and an extensions map without
                        // "code" yields "".
                        val errorCode =
                            error.nonStandardFields?.let {
                                if (it["extensions"] != null) {
                                    // If "extensions" is not a Map, the cast throws and the catch
                                    // below keeps the message with an empty code.
                                    @Suppress("UNCHECKED_CAST")
                                    ((it["extensions"] as Map<String, Any>)["code"] ?: "").toString()
                                } else {
                                    it["errorType"]?.toString() ?: ""
                                }
                            } ?: ""
                        ApolloRepository.RootError(error.message, errorCode)
                    } catch (e: java.lang.Exception) {
                        // An empty code matches no branch of the mapping below, so a malformed
                        // error still becomes BusinessError carrying its message.
                        ApolloRepository.RootError(error.message, "")
                    }
                } ?: ApolloRepository.RootError.EMPTY

            // Matching is exact and case-sensitive, including the lowercase "validation-failed".
            // Any unlisted code, including "", falls to BusinessError with the last error's
            // message.
            when (root.code) {
                "VESTING_CONSTRAINTS_VIOLATION" -> Either.Left(ApiError.VestingConstraintViolation(root.message))
                "CONFIRMATION_REQUIRED" -> Either.Left(ApiError.ConfirmationRequired(root.message))
                "DB_OBJECT_NOT_FOUND" -> Either.Left(ApiError.DbObjectNotFound(root.message))
                "INPUT_VALIDATION" -> Either.Left(ApiError.InputValidation(root.message))
                "INTERNAL_API_CALL" -> Either.Left(ApiError.InternalApiCall(root.message))
                "THIRD_PARTY_API_CALL" -> Either.Left(ApiError.ThirdPartyApiCall(root.message))
                "THIRD_PARTY_OBJECT_NOT_FOUND" ->
                    Either.Left(
                        ApiError.ThirdPartyObjectNotFound(
                            root.message,
                        ),
                    )
                "MULTIPLE_ACCOUNTS_NOT_ALLOWED" -> Either.Left(ApiError.MultipleAccountsNotAllowed(root.message))
                "UNAUTHORIZED" -> Either.Left(ApiError.Unauthorized(root.message))
                "UNKNOWN__" -> Either.Left(ApiError.Unknown(root.message))
                "NOT_FOUND" -> Either.Left(ApiError.NotFound(root.message))
                "validation-failed" -> Either.Left(ApiError.ValidationFailed(root.message))
                "ATTESTATION_REQUIRED" -> Either.Left(ApiError.AttestationRequired(root.message))
                "ATTESTATION_BAD_REQUEST" -> Either.Left(ApiError.AttestationBadRequest(root.message))
                "ATTESTATION_FAILED" -> Either.Left(ApiError.AttestationFailed(root.message))
                "ATTESTATION_CLIENT_ERROR" -> Either.Left(ApiError.AttestationClientError(root.message))
                else -> Either.Left(ApiError.BusinessError(root.message))
            }
        } else {
            // With no GraphQL errors this step still sends a Either.Right result, so the collector
            // always gets this slot.
            Either.Right(Unit)
        }
    // Only Either.Left results are logged. The collector receives every result either way.
    if (errorsResult is Either.Left) {
        // logFailure gets the operation label, the whole response and the mapped ApiError, so the
        // log entry can carry response details beyond the message.
        logFailure(operationName, response, errorsResult.value)
    }
    collector.emit(errorsResult)

    // This check is independent of the errors step, so a response that has both errors and data
    // emits a Left and then a Right.
    val dataResult: Either<ApiError, Unit> =
        if (response.data != null) {
            Either.Right(Unit)
        } else {
            Either.Left(ApiError.BusinessError("Response data is null"))
        }
    if (dataResult is Either.Left) {
        // A null-data Left is logged here. If success is later absent, this same value may be
        // emitted again as the third result without a second log entry.
        logFailure(operationName, response, dataResult.value)
    }
    collector.emit(dataResult)

    // The operation's payload is looked up by the operation name and may report its own failure
    val result = response.data.callMemberByName(response.operation.name())
    // The lookups use safe casts, so a member of an unexpected type reads as null rather than
    // throwing. errorCode is read through its "rawValue" member, so an enum-like value whose
    // rawValue is "SMS_RATE_LIMITED" maps to SmsRateLimit below.
    val (success, errorMessage, errorCode) =
        Triple(
            result.callMemberByName("success") as? Boolean,
            result.callMemberByName("error") as? String,
            result.callMemberByName("errorCode")?.callMemberByName("rawValue") as? String,
        )

    val operationResult: Either<ApiError, Unit> =
        when (success) {
            // An absent or non-Boolean "success" repeats an earlier failure if there was one, and
            // otherwise counts as success. Only an explicit false reaches the error-code mapping.
            null -> if (errorsResult is Either.Left) errorsResult else dataResult
            // An explicit true wins over earlier failures. With a GraphQL error and success true,
            // the first emit is Left and the third is Right.
            true -> {
                Either.Right(Unit)
            }
            else -> {
                // This set of codes differs from the GraphQL mapping above. BAD_REQUEST,
                // SMS_RATE_LIMITED and the DISTRIBUTOR codes appear only here, and NOT_FOUND and
                // "validation-failed" appear only above. Each branch takes the payload's error
                // text, or the fixed default message when that text is null.
                when (errorCode) {
                    "BAD_REQUEST" -> Either.Left(
                        ApiError.BadRequest(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "INTERNAL_API_CALL" -> Either.Left(
                        ApiError.InternalApiCall(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "DB_OBJECT_NOT_FOUND" -> Either.Left(
                        ApiError.DbObjectNotFound(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "SMS_RATE_LIMITED" -> Either.Left(
                        ApiError.SmsRateLimit(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "DISTRIBUTOR_APP_CONTRACT_NOT_FOUND" -> Either.Left(
                        ApiError.DistributorAppContract(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "DISTRIBUTOR_APP_SERVER_FAILURE" -> Either.Left(
                        ApiError.DistributorAppServer(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "INPUT_VALIDATION" -> Either.Left(
                        ApiError.InputValidation(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "UNAUTHORIZED" -> Either.Left(
                        ApiError.Unauthorized(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "THIRD_PARTY_API_CALL" ->
                        Either.Left(
                            ApiError.ThirdPartyApiCall(
                                errorMessage
                                    ?: "There was an error while executing API call",
                            ),
                        )
                    "THIRD_PARTY_OBJECT_NOT_FOUND" ->
                        Either.Left(
                            ApiError.ThirdPartyObjectNotFound(
                                errorMessage
                                    ?: "There was an error while executing API call",
                            ),
                        )
                    "MULTIPLE_ACCOUNTS_NOT_ALLOWED" ->
                        Either.Left(
                            ApiError.MultipleAccountsNotAllowed(
                                errorMessage
                                    ?: "There was an error while executing API call",
                            ),
                        )
                    "UNKNOWN__" -> Either.Left(
                        ApiError.Unknown(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "CONFIRMATION_REQUIRED" -> Either.Left(
                        ApiError.ConfirmationRequired(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "ATTESTATION_REQUIRED" -> Either.Left(
                        ApiError.AttestationRequired(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "ATTESTATION_BAD_REQUEST" -> Either.Left(
                        ApiError.AttestationBadRequest(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "ATTESTATION_FAILED" -> Either.Left(
                        ApiError.AttestationFailed(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "ATTESTATION_CLIENT_ERROR" -> Either.Left(
                        ApiError.AttestationClientError(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    // success false with no error code becomes BusinessError. An unrecognised code
                    // takes the Unknown path below instead.
                    null -> Either.Left(
                        ApiError.BusinessError(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    else -> {
                        // The warning names the unmatched code, so new server codes show up in
                        // logs while callers still get an Unknown error.
                        logger.warn(
                            n0_2.m(
                                LogTag.NetworkRequestTag,
                                "ErrorCode: $errorCode not supported by app, fallback to default error",
                            ),
                        )
                        Either.Left(
                            ApiError.Unknown(
                                errorMessage
                                    ?: "There was an error while executing API call",
                            ),
                        )
                    }
                }
            }
        }
    // When success is null, operationResult is one of the two earlier results, which was already
    // logged if it was a Left. The guard keeps that failure from being logged twice.
    if (operationResult is Either.Left && success != null) {
        logFailure(operationName, response, operationResult.value)
    }
    // The third emit happens for Right results too, so every call that reaches this point delivers
    // three values to the collector.
    collector.emit(operationResult)

    // This info line is reached after all three emits whatever they held. It records the
    // response's duration together with the operation label.
    logger.info(
        n0_2.m(
            LogTag.NetworkRequestTag,
            "$operationName SUCCESS",
        ),
        "request_info.duration_ms" to response.durationMs(),
        "request_info.service_name" to "consumer-backend",
        "request_info.operation_name" to operationName,
        "request_info.status" to "success",
    )
    // The response is returned unchanged so the caller can keep working with the same object after
    // the results have been emitted.
    return response
}
