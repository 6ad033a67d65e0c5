/*
 * Zero-argument singleton returning the Cleared account action; initialEffects invokes it to queue
 * a cloud backup account reload.
 */
package app.accountrecovery

import accountrecovery.RecoveryAction
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object DismissActionLambda: Lambda<Object>(0), Function0<Object> {

    override fun invoke(): Object {
        return RecoveryAction.AccountAction.Cleared as Object
    }

}
