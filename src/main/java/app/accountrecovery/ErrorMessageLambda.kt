/*
 * Zero-argument function that, when invoked, returns an OtpAction setting the OTP entry screen
 * status to Error with the message passed at construction.
 */
package app.accountrecovery

import accountrecovery.EnterOTPState
import accountrecovery.RecoveryAction
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ErrorMessageLambda(private val message: String): Lambda<Object>(0), Function0<Object> {

    override fun invoke(): Object {
        return RecoveryAction.OtpAction.SetEnterOTPScreenStatus(
            EnterOTPState.ScreenStatus.Error(message)
        ) as Object
    }

}
