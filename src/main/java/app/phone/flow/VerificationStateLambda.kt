/*
 * Supplies a lambda that always returns the VerificationCodeCleared event.
 */
package app.phone.flow

import app.phone.flow.PhoneVerificationEvent as PhoneFlowEvent

val VerificationCodeClearedEvent =
    { PhoneFlowEvent.VerificationCodeEvent.VerificationCodeCleared }
