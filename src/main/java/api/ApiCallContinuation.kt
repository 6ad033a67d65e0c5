package api

import app.logging2.LogFormatter
import com.lanbetor.domain.common.error.ApiError
import com.apollographql.apollo3.api.ApolloResponse
import app.logging2.LogTag
import app.functional.d_2
import o6.i_2

/**
 * Sends three results to the collector in a fixed order: GraphQL errors, data presence, then the
 * operation's own success flag. Each is sent whether or not an earlier one failed, and the same
 * response object is returned.
 */
internal suspend fun ApolloRepository.handleResponse(
    collector: i_2<d_2<ApiError, Unit>>,
    response: ApolloResponse<Any?>,
    operationName: String,
): ApolloResponse<Any?> {
    // GraphQL errors: the last error in the list decides the reported error
    val errorsResult: d_2<ApiError, Unit> =
        if (!response.d.isNullOrEmpty()) {
            // The accumulator is never read, so with errors ["A", "B"] the result is RootError for
            // "B".
            val root =
                response.d?.fold(ApolloRepository.RootError.EMPTY) { acc, error ->
                    try {
                        val errorCode =
                            error.e?.let {
                                // A code under "extensions" takes priority over "errorType". When
                                // "extensions" is present but has no "code", the code is "" and
                                // the error maps to BusinessError.
                                if (it["extensions"] != null) {
                                    @Suppress("UNCHECKED_CAST")
                                    ((it["extensions"] as Map<String, Any>)["code"] ?: "").toString()
                                } else {
                                    it["errorType"]?.toString() ?: ""
                                }
                            } ?: ""
                        ApolloRepository.RootError(error.a, errorCode)
                    } catch (e: java.lang.Exception) {
                        // Any failure while reading the error, such as "extensions" not being a
                        // map, keeps the message but drops the code. This sends it to the
                        // BusinessError branch.
                        ApolloRepository.RootError(error.a, "")
                    }
                } ?: ApolloRepository.RootError.EMPTY

            // Matching is exact and case-sensitive, so "validation-failed" must stay lowercase and
            // hyphenated. Any other code, including "", becomes BusinessError.
            when (root.code) {
                "VESTING_CONSTRAINTS_VIOLATION" -> d_2.a_2(ApiError.VestingConstraintViolation(root.message))
                "CONFIRMATION_REQUIRED" -> d_2.a_2(ApiError.ConfirmationRequired(root.message))
                "DB_OBJECT_NOT_FOUND" -> d_2.a_2(ApiError.DbObjectNotFound(root.message))
                "INPUT_VALIDATION" -> d_2.a_2(ApiError.InputValidation(root.message))
                "INTERNAL_API_CALL" -> d_2.a_2(ApiError.InternalApiCall(root.message))
                "THIRD_PARTY_API_CALL" -> d_2.a_2(ApiError.ThirdPartyApiCall(root.message))
                "THIRD_PARTY_OBJECT_NOT_FOUND" ->
                    d_2.a_2(
                        ApiError.ThirdPartyObjectNotFound(
                            root.message,
                        ),
                    )
                "MULTIPLE_ACCOUNTS_NOT_ALLOWED" -> d_2.a_2(ApiError.MultipleAccountsNotAllowed(root.message))
                "UNAUTHORIZED" -> d_2.a_2(ApiError.Unauthorized(root.message))
                "UNKNOWN__" -> d_2.a_2(ApiError.Unknown(root.message))
                "NOT_FOUND" -> d_2.a_2(ApiError.NotFound(root.message))
                "validation-failed" -> d_2.a_2(ApiError.ValidationFailed(root.message))
                "ATTESTATION_REQUIRED" -> d_2.a_2(ApiError.AttestationRequired(root.message))
                "ATTESTATION_BAD_REQUEST" -> d_2.a_2(ApiError.AttestationBadRequest(root.message))
                "ATTESTATION_FAILED" -> d_2.a_2(ApiError.AttestationFailed(root.message))
                "ATTESTATION_CLIENT_ERROR" -> d_2.a_2(ApiError.AttestationClientError(root.message))
                else -> d_2.a_2(ApiError.BusinessError(root.message))
            }
        } else {
            // With no GraphQL errors this step still sends a d_2.b_2 result, so the collector
            // always gets this slot.
            d_2.b_2(Unit)
        }
    // Only d_2.a_2 results are logged. The collector receives every result either way.
    if (errorsResult is d_2.a_2) {
        logFailure(operationName, response, errorsResult.a)
    }
    collector.a(errorsResult)

    // Missing data is reported on its own, even when GraphQL errors were already sent above.
    val dataResult: d_2<ApiError, Unit> =
        if (response.c != null) {
            d_2.b_2(Unit)
        } else {
            d_2.a_2(ApiError.BusinessError("Response data is null"))
        }
    if (dataResult is d_2.a_2) {
        logFailure(operationName, response, dataResult.a)
    }
    collector.a(dataResult)

    // The operation's payload is looked up by the operation name and may report its own failure
    val result = response.c.callMemberByName(response.b.name())
    // Each field is looked up by name and cast with as?. A missing field or an unexpected type
    // yields null rather than throwing at the cast.
    val (success, errorMessage, errorCode) =
        Triple(
            result.callMemberByName("success") as? Boolean,
            result.callMemberByName("error") as? String,
            result.callMemberByName("errorCode")?.callMemberByName("rawValue") as? String,
        )

    val operationResult: d_2<ApiError, Unit> =
        when (success) {
            // An absent or non-Boolean "success" counts as success. Only an explicit false reaches
            // the error-code mapping.
            null, true -> {
                d_2.b_2(Unit)
            }
            else -> {
                // Every branch falls back to the same generic message when "error" is missing.
                when (errorCode) {
                    "BAD_REQUEST" -> d_2.a_2(
                        ApiError.BadRequest(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "INTERNAL_API_CALL" -> d_2.a_2(
                        ApiError.InternalApiCall(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "DB_OBJECT_NOT_FOUND" -> d_2.a_2(
                        ApiError.DbObjectNotFound(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "SMS_RATE_LIMITED" -> d_2.a_2(
                        ApiError.SmsRateLimit(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "DISTRIBUTOR_APP_CONTRACT_NOT_FOUND" -> d_2.a_2(
                        ApiError.DistributorAppContract(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "DISTRIBUTOR_APP_SERVER_FAILURE" -> d_2.a_2(
                        ApiError.DistributorAppServer(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "INPUT_VALIDATION" -> d_2.a_2(
                        ApiError.InputValidation(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "UNAUTHORIZED" -> d_2.a_2(
                        ApiError.Unauthorized(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "THIRD_PARTY_API_CALL" ->
                        d_2.a_2(
                            ApiError.ThirdPartyApiCall(
                                errorMessage
                                    ?: "There was an error while executing API call",
                            ),
                        )
                    "THIRD_PARTY_OBJECT_NOT_FOUND" ->
                        d_2.a_2(
                            ApiError.ThirdPartyObjectNotFound(
                                errorMessage
                                    ?: "There was an error while executing API call",
                            ),
                        )
                    "MULTIPLE_ACCOUNTS_NOT_ALLOWED" ->
                        d_2.a_2(
                            ApiError.MultipleAccountsNotAllowed(
                                errorMessage
                                    ?: "There was an error while executing API call",
                            ),
                        )
                    "UNKNOWN__" -> d_2.a_2(
                        ApiError.Unknown(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "CONFIRMATION_REQUIRED" -> d_2.a_2(
                        ApiError.ConfirmationRequired(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "ATTESTATION_REQUIRED" -> d_2.a_2(
                        ApiError.AttestationRequired(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "ATTESTATION_BAD_REQUEST" -> d_2.a_2(
                        ApiError.AttestationBadRequest(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "ATTESTATION_FAILED" -> d_2.a_2(
                        ApiError.AttestationFailed(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    "ATTESTATION_CLIENT_ERROR" -> d_2.a_2(
                        ApiError.AttestationClientError(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    // A failure with no error code is a BusinessError. An unrecognised code is an
                    // Unknown.
                    null -> d_2.a_2(
                        ApiError.BusinessError(
                            errorMessage
                                ?: "There was an error while executing API call",
                        ),
                    )
                    else -> {
                        // The code is logged so that backend values not yet mapped here show up in
                        // logs before falling back to Unknown.
                        logger.warning(
                            LogFormatter.format(
                                LogTag.NetworkRequestTag,
                                "ErrorCode: $errorCode not supported by app, fallback to default error",
                            ),
                        )
                        d_2.a_2(
                            ApiError.Unknown(
                                errorMessage
                                    ?: "There was an error while executing API call",
                            ),
                        )
                    }
                }
            }
        }
    if (operationResult is d_2.a_2) {
        logFailure(operationName, response, operationResult.a)
    }
    collector.a(operationResult)

    // This is reached after all three results are sent, whatever they were. The "success" status
    // here therefore doesn't rule out failures sent to the collector.
    logger.info(
        LogFormatter.format(
            LogTag.NetworkRequestTag,
            "$operationName SUCCESS",
        ),
        "request_info.duration_ms" to response.durationMs(),
        "request_info.service_name" to "consumer-backend",
        "request_info.operation_name" to operationName,
        "request_info.status" to "success",
    )
    return response
}
