package app.payments

/** The name a merchant is shown by. */
val Merchant.name: String
    get() = userName

/** How long the merchant usually takes to answer, as the backend writes it (for example "5m"). */
val Merchant.responseTime: String
    get() = averageTimeToProcess
