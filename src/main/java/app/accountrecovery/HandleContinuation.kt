/*
 * Continuation that lets CloudBackupRecoveryReducer.handle suspend and resume. It holds the
 * reducer, state fields and a label step counter. On resumption it stores the outcome and
 * re-enters handle, passing null for the other arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.accountrecovery

import accountrecovery.AppAccessState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HandleContinuation(
    val reducer: CloudBackupRecoveryReducer,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var accountRecoveryEffects: CloudBackupRecoveryReducer? = null
    var state: AppAccessState? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of the suspended handler
        label = label or Int.MIN_VALUE
        return CloudBackupRecoveryReducer.handle(reducer, null, null, null, this)
    }

}
