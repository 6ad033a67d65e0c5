/*
 * Adds a platform header to each outgoing Apollo GraphQL request and forwards it down the
 * interceptor chain, with the work moved onto the injected I/O dispatcher. intercept copies the
 * request with the header, wraps it as TimedRequest.WithoutAttestation and passes it to
 * collectAttestation. collectAttestation proceeds on the chain and collects every response through
 * an AttestationFlowCollector, which receives this interceptor, the timed request, the downstream
 * collector and the chain. logAttestationMetrics writes debug timing fields for a
 * TimedRequest.WithAttestation.
 */
package app.attestation

import api.durationMs
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import attestation.AttestationTokenSource
import attestation.PlatformNameProvider

class AttestationInterceptor(
    val ioDispatcher: CoroutineDispatcher,
    val generateAttestationToken: AttestationTokenSource,
    val getAttestationPlatform: PlatformNameProvider,
    val logger: Logger2,
) : ApolloInterceptor {

    /**
     * The returned flow is cold, so the header is added and the chain is called only when a
     * collector subscribes. flowOn runs that upstream work on ioDispatcher.
     */
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        return flow<ApolloResponse<D>> {
            val builder = request.newBuilder()
            // The platform name is read again on each collection, because the call sits inside the
            // flow builder.
            builder.addHttpHeader("x-attest-platform", getAttestationPlatform.invoke())
            val attestedRequest = builder.build()
            // The builder's own collector is passed as downstream, so responses emitted there go
            // straight to whoever collects intercept.
            collectAttestation(this, chain, TimedRequest.WithoutAttestation(attestedRequest))
        }.flowOn(ioDispatcher)
    }

    internal suspend fun <D : Operation.Data> collectAttestation(downstream: FlowCollector<ApolloResponse<D>>, store: ApolloInterceptorChain, requestWithAttestation: TimedRequest<D>) {
        // Suspends until the chain's response flow completes.
        store.proceed(requestWithAttestation.apolloRequest).collect(AttestationFlowCollector(this, requestWithAttestation, downstream, store))
    }

    /**
     * Total duration is integrityTime + callTime + response.durationMs(); call duration omits
     * integrityTime. Example: 40 + 100 + 10 gives total 150, call 110.
     */
    fun TimedRequest.WithAttestation<*>.logAttestationMetrics(response: ApolloResponse<*>, tag: String) {
        val messageData = response.data
        // The tag argument is combined with the attestation log tag, so every entry is grouped
        // under that tag.
        logger.logDebug(
            LogFormatter.format(LogTag.AttestationTag.tag, tag),
            "request_info.duration_ms" to integrityTime + callTime + response.durationMs(),
            "request_info.service_name" to "attestation",
            "request_info.integrity_duration" to integrityTime,
            "request_info.call_duration" to callTime + response.durationMs(),
            "request_info.attestation_status" to "denied",
            "request_info.operation_name" to apolloRequest.operation.name(),
            "request_info.status" to "success",
        )
    }

    companion object
}
