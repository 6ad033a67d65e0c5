/*
 * Zero-argument singleton that returns the ShowLocalRecovery navigation action each time it is
 * invoked.
 */
package app.accountrecovery

import app.backup.flow.NavigationAction
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object ShowLocalRecoveryLambda: Lambda<Object>(0), Function0<Object> {

    override fun invoke(): Object {
        return NavigationAction.ShowLocalRecovery as Object
    }

}
