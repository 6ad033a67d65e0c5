package app.attestation

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation

/**
 * A wrapper around an [apolloRequest] that provides information about the request-response times of each call
 * for observability purposes.
 */
sealed interface TimedRequest<T : Operation.Data> {
    val apolloRequest: ApolloRequest<T>
    /**
     * Time already spent on earlier calls in this attestation chain; a request without attestation
     * starts at zero.
     */
    val callTime: Long

    /**
     * A request that is sending a newly generated attestation token to the BE.
     */
    data class WithAttestation<T : Operation.Data>(
        override val apolloRequest: ApolloRequest<T>,
        override val callTime: Long,
        val integrityTime: Long
    ) : TimedRequest<T>

    /**
     * A request that carries no attestation token.
     */
    data class WithoutAttestation<T : Operation.Data>(
        override val apolloRequest: ApolloRequest<T>,
        override val callTime: Long = 0
    ) : TimedRequest<T>
}
