package app.fraud

/** The request header that carries the fraud ID of a protected operation to the backend. */
internal const val FRAUD_ID_AUTH_HEADER = "x-fraud-id"

/**
 * Thrown when the fraud ingest interceptor meets an operation the fraud engine does not protect:
 * such an operation must not be sent through this interceptor.
 */
internal class FraudEngineNonProtectedOperation :
    IllegalStateException("The operation is not protected by the Fraud Engine")
