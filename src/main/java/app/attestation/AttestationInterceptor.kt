package app.attestation

import androidx.biometric.t0_2
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import attestation.AttestationTokenSource
import attestation.PlatformNameProvider
import app.flow.FlowUtil

class AttestationInterceptor(
    val ioDispatcher: mf0.b0_2,
    val generateAttestationToken: AttestationTokenSource,
    val getAttestationPlatform: PlatformNameProvider,
    val logger: Logger2,
) : q7.a_2 {

    /**
     * The header is added inside a flow that runs on ioDispatcher.
     */
    override fun <D : s.a> a(request: k7.e_2<D>, chain: q7.c_2): pf0.f_2<k7.f_2<D>> {
        return FlowUtil.flowOn(pf0.v0_2<k7.f_2<D>> {
            val builder = request.a()
            builder.a("x-attest-platform", getAttestationPlatform.invoke())
            val attestedRequest = builder.b()
            // Every request starts as WithoutAttestation; AttestationResponseCollector receives
            // this, the timed request, collector and chain.
            proceed(this, chain, TimedRequest.WithoutAttestation(attestedRequest))
        }, ioDispatcher)
    }

    private suspend fun <D : s.a> proceed(collector: pf0.g_2<k7.f_2<D>>, chain: q7.b_2, timedRequest: TimedRequest<D>) {
        chain.a(timedRequest.apolloRequest).collect(AttestationResponseCollector(this, timedRequest, collector, chain))
    }

    /**
     * Total duration is integrityTime + callTime + t0_2.d(response); call duration omits
     * integrityTime. Example: 40 + 100 + 10 gives total 150, call 110.
     */
    fun TimedRequest.WithAttestation<*>.logAttestationMetrics(response: k7.f_2<*>, tag: String) {
        val messageData = response.c
        logger.logDebug(
            LogFormatter.format(LogTag.AttestationTag.tag, tag),
            "request_info.duration_ms" to integrityTime + callTime + t0_2.d(response),
            "request_info.service_name" to "attestation",
            "request_info.integrity_duration" to integrityTime,
            "request_info.call_duration" to callTime + t0_2.d(response),
            "request_info.attestation_status" to "denied",
            "request_info.operation_name" to apolloRequest.a.name(),
            "request_info.status" to "success",
        )
    }

    companion object
}
