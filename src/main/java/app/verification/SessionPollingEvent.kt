package app.verification

/** The steps of polling a verification session, as the polling logs name them. */
enum class SessionPollingEvent {
    SessionTransient,
    SessionSuccess,
    InclusionProofNotReady,
    InclusionProofReady,
    SessionError,
    SessionPollingTimeout,
    UserNotVerified,
    UserIsVerified,
}
