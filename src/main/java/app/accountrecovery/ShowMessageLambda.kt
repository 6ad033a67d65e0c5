/*
 * Zero-argument singleton returning an OtpAction that sets the OTP entry screen status to Loading;
 * it carries no message.
 */
package app.accountrecovery

import accountrecovery.EnterOTPState
import accountrecovery.RecoveryAction
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object ShowMessageLambda: Lambda<Object>(0), Function0<Object> {

    override fun invoke(): Object {
        return RecoveryAction.OtpAction.SetEnterOTPScreenStatus(
            EnterOTPState.ScreenStatus.Loading
        ) as Object
    }

}
