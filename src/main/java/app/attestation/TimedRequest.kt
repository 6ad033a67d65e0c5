package app.attestation

import k7.c0_2
import k7.e_2

/**
 * A wrapper around an [apolloRequest] that provides information about the request-response times of each call
 * for observability purposes.
 */
sealed interface TimedRequest<T : c0_2.a_2> {
    val apolloRequest: e_2<T>
    /**
     * Time already spent on earlier calls in this attestation chain; a request without attestation
     * starts at zero.
     */
    val callTime: Long

    /**
     * A request that is sending a newly generated attestation token to the BE.
     */
    data class WithAttestation<T : c0_2.a_2>(
        override val apolloRequest: e_2<T>,
        override val callTime: Long,
        val integrityTime: Long
    ) : TimedRequest<T>

    /**
     * A request that carries no attestation token.
     */
    data class WithoutAttestation<T : c0_2.a_2>(
        override val apolloRequest: e_2<T>,
        override val callTime: Long = 0
    ) : TimedRequest<T>
}
