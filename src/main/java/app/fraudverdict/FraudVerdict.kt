package app.fraudverdict

/**
 * The fraud engine's answer for one fraud id, as it arrives in a silent push.
 */
data class FraudVerdict(
    val fraudId: String,
    val verdict: FraudVerdictType,
)
