/*
 * Sits between an Apollo interceptor chain and the downstream collector and checks each GraphQL
 * response for attestation errors before passing it on. A response with no errors is forwarded,
 * and its timing is logged if it came from a retry that carried attestation. Otherwise the first
 * error's extension code is mapped to one of four outcomes. An ATTESTATION_REQUIRED error on a
 * request sent without attestation leads to a token request and a rebuilt request. That request
 * goes back to the interceptor's collectAttestation with the same downstream and chain; every
 * other error path emits the response unchanged. TimedRequest carries the time of the first call
 * and of token generation into the retry.
 */
package app.attestation

import api.durationMs
import app.logging2.LogFormatter
import app.attestation2.AttestationResult
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlin.time.measureTimedValue
import kotlinx.coroutines.flow.FlowCollector
import app.logging2.LogTag

/**
 * The chain held in store is not called here; it is only passed to collectAttestation so the retry
 * can run through it.
 */
internal class AttestationFlowCollector<T : Operation.Data>(
    private val attestationMetrics: AttestationInterceptor,
    private val timedRequest: TimedRequest<T>,
    private val downstream: FlowCollector<ApolloResponse<T>>,
    private val store: ApolloInterceptorChain
) : FlowCollector<ApolloResponse<T>> {

    override suspend fun emit(value: ApolloResponse<T>) {
        val errors = value.errors
        if (errors.isNullOrEmpty()) {
            if (timedRequest is TimedRequest.WithAttestation) {
                // The total adds the earlier call time, token generation time and this response's
                // duration. For example, callTime 120, integrityTime 300 and durationMs 80 give
                // 500 ms, while call_duration reports 200.
                attestationMetrics.logger.logDebug(
                    LogFormatter.format(LogTag.Attestation, "Attestation success"),
                    "request_info.duration_ms" to (timedRequest.callTime + timedRequest.integrityTime + value.durationMs()),
                    "request_info.service_name" to "attestation",
                    "request_info.integrity_duration" to timedRequest.integrityTime,
                    "request_info.call_duration" to (timedRequest.callTime + value.durationMs()),
                    "request_info.attestation_status" to "approved",
                    "request_info.operation_name" to timedRequest.apolloRequest.operation.name(),
                    "request_info.status" to "success"
                )
            }
            downstream.emit(value)
            return
        }

        // Only the first error decides how attestation proceeds; anything unreadable counts as unknown.
        val errorType: Any = errors.firstOrNull()?.let { error ->
            try {
                // Each step uses a safe cast, so a missing or differently shaped field becomes
                // null and then the empty code, which maps to UnknownAttestationError without
                // throwing.
                val errorInfo = error.nonStandardFields?.get("errorInfo") as? Map<*, *>
                val extensions = errorInfo?.get("extensions") as? Map<*, *>
                when (extensions?.get("code") as? String ?: "") {
                    "ATTESTATION_FAILED" -> AttestationFailed
                    "ATTESTATION_CLIENT_ERROR" -> AttestationNodeError
                    "ATTESTATION_REQUIRED" -> {
                        val extra = extensions?.get("extra") as? Map<*, *>
                        val attestHash = extra?.get("attestHash") as? String
                        // Without a string attestHash no token can be requested, so the error is
                        // treated as unknown.
                        if (attestHash != null) Required(attestHash) else UnknownAttestationError
                    }
                    else -> UnknownAttestationError
                }
            } catch (e: Exception) {
                UnknownAttestationError
            }
        } ?: UnknownAttestationError

        // The mapping above only yields these four values, so every error response reaches exactly
        // one branch.
        when (errorType) {
            is Required -> if (timedRequest is TimedRequest.WithAttestation) {
                // A retry that already carried a token or client error is not retried again.
                downstream.emit(value)
            } else {
                attestationMetrics.logger.logDebug(
                    LogFormatter.format(LogTag.Attestation, "Attestation requested"),
                    "request_info.service_name" to "attestation",
                    "request_info.attestation_status" to "requested",
                    "request_info.operation_name" to timedRequest.apolloRequest.operation.name(),
                    "request_info.status" to "success"
                )
                // measureTimedValue returns the token result together with the time requestToken
                // took, which becomes the retry's integrityTime.
                val (integrityProof, integrityCallTime) = measureTimedValue {
                    attestationMetrics.generateAttestationToken.requestToken(errorType.attestHash)
                }
                // A failed token request still retries, sending "status;code" in
                // x-attest-client-error instead of a nonce.
                val newRequest = when (integrityProof) {
                    is AttestationResult.Failure -> timedRequest.apolloRequest.newBuilder().apply {
                        addHttpHeader(
                            "x-attest-client-error",
                            listOf(
                                integrityProof.attestTokenCreationFailure.status,
                                integrityProof.attestTokenCreationFailure.code
                            ).joinToString(";")
                        )
                    }.build()
                    is AttestationResult.Success -> timedRequest.apolloRequest.newBuilder().apply {
                        addHttpHeader("x-attest-nonce", integrityProof.token.value)
                    }.build()
                }
                // The retry's callTime adds this response's duration to the earlier callTime, so
                // later logs cover both round trips. The original response is not emitted on this
                // path; downstream is handed on for the retry instead.
                attestationMetrics.collectAttestation(
                    downstream = downstream,
                    store = store,
                    requestWithAttestation = TimedRequest.WithAttestation(
                        apolloRequest = newRequest,
                        callTime = timedRequest.callTime + value.durationMs(),
                        integrityTime = integrityCallTime.inWholeMilliseconds
                    )
                )
            }
            // An unknown error on a first attempt is forwarded without logging; only a retry logs
            // the failure, and at verbose level.
            UnknownAttestationError -> {
                if (timedRequest is TimedRequest.WithAttestation) {
                    attestationMetrics.logger.logVerbose(
                        LogFormatter.format(LogTag.Attestation, "Attestation failed"),
                        "request_info.duration_ms" to (timedRequest.callTime + timedRequest.integrityTime + value.durationMs()),
                        "request_info.service_name" to "attestation",
                        "request_info.integrity_duration" to timedRequest.integrityTime,
                        "request_info.call_duration" to (timedRequest.callTime + value.durationMs()),
                        "request_info.attestation_status" to "failed",
                        "request_info.operation_name" to timedRequest.apolloRequest.operation.name(),
                        "request_info.status" to "error"
                    )
                }
                downstream.emit(value)
            }
            AttestationFailed -> {
                if (timedRequest is TimedRequest.WithAttestation) {
                    // logAttestationMetrics is called as an extension inside the interceptor's
                    // scope, which is why the with block is needed.
                    with(attestationMetrics) { timedRequest.logAttestationMetrics(value, "Attestation denied") }
                }
                downstream.emit(value)
            }
            AttestationNodeError -> {
                // As with a denial, a client-error result is logged only for a retry, and the
                // response is forwarded in both cases.
                if (timedRequest is TimedRequest.WithAttestation) {
                    with(attestationMetrics) { timedRequest.logAttestationMetrics(value, "Attestation denied based on client error") }
                }
                downstream.emit(value)
            }
        }
    }
}
