/*
 * Zero-argument singleton returning the Dismissed account action, which reduce answers by
 * consuming a fresh fetch of recoverable accounts.
 */
package app.accountrecovery

import accountrecovery.RecoveryAction
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object RetryActionLambda: Lambda<Object>(0), Function0<Object> {

    override fun invoke(): Object {
        return RecoveryAction.AccountAction.Dismissed as Object
    }

}
