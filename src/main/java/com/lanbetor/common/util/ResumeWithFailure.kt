/*
 * Callback that resumes the waiting continuation with its argument wrapped in Either.Left, the
 * failure side.
 */
package com.lanbetor.common.util

import kotlin.coroutines.Continuation as Resumable
import kotlin.coroutines.resume
import app.functional.Either

internal class ResumeWithFailure(private val continuation: Resumable<Either<Any?, Any?>>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        continuation.resume(Either.Left(p1))
    }
}
