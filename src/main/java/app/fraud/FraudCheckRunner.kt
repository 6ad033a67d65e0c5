/*
 * Runs a fraud check before an API request is sent through an interceptor chain, and forwards the
 * chain's responses to a flow collector. run first asks the engine's protector whether the
 * request's operation is protected, and sends unprotected ones straight away. For a protected
 * operation it resolves a public key, fetches a fraud id and waits for a verdict within the
 * configured timeout. Depending on the verdict it throws, returns without sending, or sends the
 * request with fraud id and public key headers. The elapsed time is logged using the engine's
 * seconds clock, read once at the start.
 */
package app.fraud

import app.flow.collectSafely
import app.flow.core.FlowCollector
import app.fraudengine.FraudVerdict
import app.fraudengine.verdict.WaitFraudVerdict
import app.functional.Either
import app.graphql.ApiRequest
import app.graphql.CustomScalarAdapters
import app.graphql.variables
import app.logging2.LogFormatter
import app.logging2.LogTag
import com.lanbetor.domain.fraudEngine.FraudEngineException
import network.interceptor.InterceptorChain

/**
 * Holds one request and the chain to send it through, and reaches every helper through engine:
 * protector, clock, logger, key provider, verdict waiter and app metadata.
 */
private class FraudCheckRunner(
    private val engine: FraudIngestInterceptor,
    private val request: ApiRequest<Any>,
    private val client: InterceptorChain
) {
    suspend fun run(flowCollector: FlowCollector<Any>) {
        when (val protection = engine.fraudEngineProtector.protectionFor(request.operation)) {
            // Unprotected operations skip the key, fraud id and verdict steps and go through the
            // chain unchanged.
            OperationProtection.Unprotected -> {
                val response = client.proceed(request)
                response.collectSafely(flowCollector)
                return
            }
            is OperationProtection.Protected -> {
                val fraudIngestOperationName = protection.fraudIngestOperationName
                val startTime = engine.dateTimeProvider.nowInSeconds()
                val startMessage =
                    "Starting FraudEngine check for user, protected method: $fraudIngestOperationName"
                engine.logger.logDebug(LogFormatter.format(LogTag.FraudEngineTag, startMessage))
                // A Left from the key provider passes through unchanged. A Right with a null key
                // triggers the variable fallback, and that Right can still hold null if no listed
                // variable has a value.
                val publicKeyResult = when (val keyResult = engine.publicKeyProvider.execute()) {
                    is Either.Right -> {
                        var key = keyResult.value?.value
                        if (key == null) {
                            // Fall back to the first operation variable that holds a value
                            val variables = request.operation.variables(CustomScalarAdapters.Empty, false)
                            // Names are tried in the order PublicKeyVariables.names lists them, so
                            // the first one with a value wins, and that value is sent as its
                            // toString text.
                            val variableName = PublicKeyVariables.names
                                .firstOrNull { variables.valueMap[it] != null }
                            key = variableName?.let { variables.valueMap[it] }?.toString()
                        }
                        Either.Right(key)
                    }
                    is Either.Left -> keyResult
                }
                // A failed key lookup and a missing key both become an empty string, so
                // fetchFraudId and the x-public-key header always receive a non-null value.
                val publicKey = when (publicKeyResult) {
                    is Either.Right -> publicKeyResult.value
                    is Either.Left -> null
                } ?: ""

                // The verdict request below needs this id. Nothing here catches its exceptions, so
                // any exception leaves run before the request is sent.
                val fraudId = engine.fetchFraudId(fraudIngestOperationName, publicKey)
                val engineMessage = "Waiting for Fraud Verdict"
                engine.logger.logDebug(LogFormatter.format(LogTag.FraudEngineTag, engineMessage))
                // The timeout is looked up through appMetadataProvider() on every protected call
                // rather than being stored in this class.
                val verdictResult = engine.waitFraudVerdict
                    .execute(
                        WaitFraudVerdict.VerdictRequest(
                            fraudId = fraudId,
                            fraudEngineResponseTimeoutInSeconds = engine.appMetadataProvider()
                                .fraudEngineResponseTimeoutInSeconds
                        )
                    )
                // A failed wait and a successful result without a verdict both become UNKNOWN,
                // which lets the request go ahead just like PROCEED.
                val verdict = when (verdictResult) {
                    is Either.Right -> verdictResult.value?.verdict ?: FraudVerdict.UNKNOWN
                    is Either.Left -> FraudVerdict.UNKNOWN
                }

                engine.logger.logDebug(
                    LogFormatter.format(LogTag.FraudEngineTag, "Fraud Verdict received: $verdict")
                )
                // PROCEED, PERSISTENT_FAILURE and UNKNOWN fall through to the send below, and
                // USER_DECLINED throws. Every other verdict logs the elapsed time and returns
                // without sending the request or emitting anything to flowCollector.
                when (verdict) {
                    FraudVerdict.PROCEED,
                    FraudVerdict.PERSISTENT_FAILURE,
                    FraudVerdict.UNKNOWN -> Unit
                    FraudVerdict.USER_DECLINED -> {
                        engine.logEvent(
                            LogFormatter.format(
                                LogTag.FraudEngineTag,
                                "User declined by FraudEngine. Will not execute $fraudIngestOperationName, throwing error"
                            ),
                            "FraudVerdict",
                            null,
                            5
                        )
                        // The event is logged first, so the decline is recorded even though the
                        // caller only sees the exception.
                        throw FraudEngineException.UserDeclined()
                    }
                    else -> {
                        engine.logger.logDebug(
                            LogFormatter.format(
                                LogTag.FraudEngineTag,
                                "FraudEngine check done in ${engine.dateTimeProvider.nowInSeconds() - startTime} seconds"
                            )
                        )
                        return
                    }
                }

                engine.logEvent(
                    LogFormatter.format(
                        LogTag.FraudEngineTag,
                        "Proceeding with original method $fraudIngestOperationName after receiving verdict $verdict"
                    ),
                    "FraudVerdict",
                    null,
                    4
                )
                // Retry the original request with the fraud headers attached
                val builder = request.newBuilder()
                // Both headers are added unconditionally: fraudId from the fetch above, and
                // publicKey even when it is an empty string.
                builder.addHeader("x-fraud-id", fraudId)
                builder.addHeader(
                    "x-public-key",
                    publicKey
                )
                // For a protected operation this is the only call to client.proceed, so the
                // request reaches the chain once, after the verdict.
                val response =
                    client.proceed(builder.build())
                // Forward the intercepted responses
                response.collectSafely(flowCollector)
                // Elapsed time uses the same clock as startTime and is logged only after
                // collectSafely returns.
                engine.logger.logDebug(
                    LogFormatter.format(
                        LogTag.FraudEngineTag,
                        "FraudEngine check done in ${engine.dateTimeProvider.nowInSeconds() - startTime} seconds"
                    )
                )
            }
        }
    }
}
