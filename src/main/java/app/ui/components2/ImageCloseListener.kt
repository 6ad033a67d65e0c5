package app.ui.components2

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode

// Frees the analyzer for the next frame and releases the current one when processing ends
class ImageCloseListener(
    private val analyzer: BarcodeAnalyzer<*>,
    private val imageProxy: ImageProxy
) : OnCompleteListener<List<Barcode>> {
    /**
     * onComplete runs on success, failure and cancellation alike, so the flag always clears and
     * the frame closes.
     */
    override fun onComplete(it: Task<List<Barcode>>) {
        analyzer.analyzing.set(false)
        imageProxy.close()
    }
}
