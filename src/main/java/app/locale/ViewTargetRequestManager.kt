package app.locale

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import collection.SimpleMap
import java.util.UUID
import jobs.Job

class ViewTargetRequestManager : View.OnAttachStateChangeListener {

    var requestDelegate: ViewTargetRequestDelegate? = null

    @Volatile
    var requestId: UUID? = null

    @Volatile
    var job: Job? = null

    /**
     * True if the request has restarted at least once.
     */
    var isRestarted = false

    /**
     * True to ignore the next [onViewAttachedToWindow] event.
     */
    var ignoreNextAttach = true

    val bitmapCache = SimpleMap<Any, Bitmap>()

    /**
     * The current id is kept only for a restarted request issued on the main thread; otherwise a
     * fresh id is made. The job is stored either way.
     */
    fun newRequestId(job: Job): UUID {
        val currentId = requestId

        // Generate a new request id if there is no current id, the request has not restarted,
        // or this is not the main thread.
        return if (
            currentId == null ||
            !isRestarted ||
            Looper.myLooper() != Looper.getMainLooper()
        ) {
            UUID.randomUUID()
        } else {
            currentId
        }.also { requestId = it; this.job = job }
    }

    override fun onViewAttachedToWindow(v: View) {
        // The first attach is skipped; after any detach, the next attach restarts the request.
        if (ignoreNextAttach) {
            ignoreNextAttach = false
        } else {
            requestDelegate?.run {
                isRestarted = true
                restart()
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        ignoreNextAttach = false
        requestDelegate?.dispose()
    }
}

/**
 * The request a view target shows: re-attaching enqueues it again on its image loader, detaching
 * disposes of the running one. Built on coil's public API (its own delegate is internal).
 */
class ViewTargetRequestDelegate(
    private val imageLoader: ImageLoader,
    private val request: ImageRequest,
    private var disposable: Disposable
) {
    fun restart() {
        disposable = imageLoader.enqueue(request)
    }

    fun dispose() {
        disposable.dispose()
    }
}
