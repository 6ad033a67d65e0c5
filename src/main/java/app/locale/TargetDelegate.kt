/*
 * Passes load outcomes to a wrapped target and tells the reference counter about each delivered
 * bitmap. Success and error follow the same path. With no transition, the target is called
 * directly. A TransitionTarget has the transition run between the listener's onComplete and
 * onFinish. Any other target receives the result with no transition and no listener calls.
 */
package app.locale

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import bitmaps.ReferenceCounter
import app.imageloader.RequestListener
import requests.ErrorResult
import requests.SuccessResult
import targets.Target
import transitions.NoTransition
import transitions.TransitionTarget
import util.Logger

/**
 * [LoadActiveCloudBackupAccount] that passes results on to [target], running the request's
 * transition when [target] is a [TransitionTarget].
 */
internal class TargetDelegate(
    private val target: Target,
    private val referenceCounter: ReferenceCounter,
    private val eventListener: RequestListener,
    logger: Logger?,
) : LoadActiveCloudBackupAccount() {

    override fun getTarget() = target

    override suspend fun onSuccess(result: SuccessResult) {
        // Only bitmap-backed drawables are counted, and this happens before any target call.
        result.drawable.let { (it as? BitmapDrawable)?.bitmap?.let { bitmap -> referenceCounter.put(bitmap, false) } }

        val request = result.request
        val transition = request.transition

        if (transition == NoTransition) {
            target.onSuccess(result.drawable)
        } else {
            // A transition can only run on a TransitionTarget, so plain targets get the drawable
            // directly and return early.
            if (target !is TransitionTarget) {
                request.defaults.transition
                target.onSuccess(result.drawable)
                return
            }
            eventListener.onComplete(request)
            transition.run(target, result)
            eventListener.onFinish(result.request)
        }
    }

    override suspend fun execute(result: ErrorResult) {
        val request = result.request
        val transition = request.transition

        if (transition == NoTransition) {
            target.onError()
        } else {
            if (target !is TransitionTarget) {
                request.defaults.transition
                target.onError()
                return
            }
            eventListener.onComplete(request)
            transition.run(target, result)
            eventListener.onFinish(result.request)
        }
    }

    /**
     * The bitmap is counted whenever it is present, even if drawable is null.
     */
    override fun onResult(drawable: Drawable?, bitmap: Bitmap?) {
        bitmap?.let { referenceCounter.put(it, false) }
        target.onDrawable(drawable)
    }
}
