/*
 * Serves as a future resolver, a success listener and a task continuation for one target object,
 * and each role casts target to the type it needs. As a resolver it stores the release completer
 * on a capture session, as a listener it passes scanned barcodes to an analyzer, and as a
 * continuation it counts down a latch.
 */
package app.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Continuation
import app.ui.components2.BarcodeAnalyzer
import androidx.core.util.Preconditions
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.CountDownLatch
import com.google.android.gms.tasks.Task
import androidx.camera.camera2.internal.CaptureSession

class CallbackAdapter(@JvmField val target: Any) : CallbackToFutureAdapter.Resolver<Any?>, OnSuccessListener<Any?>, Continuation<Any?, Any?> {

    override fun attachCompleter(s: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val h0 = target as CaptureSession
        // Holding h0.mSessionLock makes the null check and the assignment of mReleaseCompleter a single step.
        synchronized(h0.mSessionLock) {
            Preconditions.checkState(h0.mReleaseCompleter == null, "Release completer expected to be null")
            h0.mReleaseCompleter = s
            return "Release[session=$h0]"
        }
    }

    override fun onSuccess(result: Any?) {
        val analyzer = target as BarcodeAnalyzer
        // Every barcode is mapped through analyzer.a of its raw value, with analyzer.d(true)
        // called once per barcode; an empty list skips both calls and selects nothing.
        val barcodes = (result as List<*>).map { barcode ->
            analyzer.d(true)
            barcode as Barcode
            analyzer.a(barcode.rawValue)
        }
        val selectedResult = barcodes.firstOrNull()
        if (selectedResult != null) {
            // Only a caller that finds g false passes a result to analyzer.b, and g stays true
            // afterwards, so later successes skip b unless g is reset.
            if (analyzer.g.compareAndSet(false, true)) {
                analyzer.b(selectedResult)
            }
            analyzer.d(false)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val latch = target as CountDownLatch
        latch.countDown()
        // The task's result is ignored and null is always returned.
        return null
    }
}
