/*
 * Fraud engine exceptions: the decline and missing fraud id cases have fixed messages, while
 * network errors take the caller's message.
 */
package com.lanbetor.domain.fraudEngine

sealed class FraudEngineException(message: String) : Exception(message) {
    class UserDeclined : FraudEngineException("User is declined by Fraud Engine")

    class FraudIdNotAvailable : FraudEngineException("Fraud id returned from Fraud Ingest is null!")

    class FraudIngestNetworkError(message: String) : FraudEngineException(message)
}
