/*
 * Gets a fraud id without an operation name or public key and wraps it in a FraudIdResponse.
 */
package app.fraud

import app.fraudengine.FraudIdResponse
import com.lanbetor.domain.fraudEngine.FraudEngineException

/**
 * Both arguments are null, and any exception from fetchFraudId propagates to the caller.
 */
@Throws(FraudEngineException.FraudIdNotAvailable::class, FraudEngineException.FraudIngestNetworkError::class)
private suspend fun FraudIngestInterceptor.fetchFraudIdResponse(): FraudIdResponse {
    val fraudId = fetchFraudId(fraudIngestOperationName = null, publicKey = null)
    return FraudIdResponse(id = fraudId)
}
