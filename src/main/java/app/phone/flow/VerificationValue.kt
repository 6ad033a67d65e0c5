package app.phone.flow

/**
 * Where the entered SMS code stands: nothing sent yet, being sent, sent, and the backend's answer
 * (valid or not).
 */
sealed interface VerificationValue {
    object Idle : VerificationValue
    object Sending : VerificationValue
    object Sent : VerificationValue
    object Valid : VerificationValue
    object Invalid : VerificationValue
}
