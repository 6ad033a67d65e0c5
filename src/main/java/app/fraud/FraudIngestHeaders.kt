package app.fraud

/** The request header that carries the fraud ID of a protected operation to the backend. */
internal const val FRAUD_ID_AUTH_HEADER = "x-fraud-id"

/**
 * The failure of an operation the fraud engine does not protect; the fraud ingest interceptor
 * forwards such an operation unchanged rather than throwing this.
 */
internal class FraudEngineNonProtectedOperation :
    IllegalStateException("The operation is not protected by the Fraud Engine")
