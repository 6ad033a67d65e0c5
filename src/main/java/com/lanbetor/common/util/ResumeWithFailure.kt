package com.lanbetor.common.util

import coroutines.Resumable
import app.functional.Either

/**
 * Resumes with the argument wrapped as Either.Left, unchecked and uncast.
 */
internal class ResumeWithFailure(private val continuation: Resumable<Either<Any?, Any?>>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        continuation.resume(Either.Left(p1))
    }
}
