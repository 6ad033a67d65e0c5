package accountrecovery

/** Actions of a restore stopped by the fraud check. */
sealed class FraudAction : ActionBase() {
    /** The user asks for the flagged restore to be checked: a support ticket marked for risk opens. */
    object Check : FraudAction()
}
