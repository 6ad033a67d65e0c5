package app.phone.flow

/**
 * Takes no input; every call yields VerificationCodeCleared.
 */
val VerificationCodeClearedEvent =
    { PhoneFlowEvent.VerificationCodeEvent.VerificationCodeCleared }
