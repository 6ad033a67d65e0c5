package app.fraud

/** The request header that carries the fraud ID of a protected operation to the backend. */
internal const val FRAUD_ID_AUTH_HEADER = "x-fraud-id"
