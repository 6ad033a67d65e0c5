package app.ui.components2

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs barcode scanning on camera frames; only the first detected barcode's raw value is passed
 * through process and then onComplete.
 */
class BarcodeAnalyzer<out T>(
    private val process: (String) -> T,
    private val onComplete: (T) -> Unit,
    private val onFailure: (Exception) -> Unit = IgnoreErrorHandler.instance,
    private val processing: (Boolean) -> Unit = IgnoreBooleanChange.instance
) : ImageAnalysis.Analyzer {

    // QR code scanner (format 256)
    private val scanner: BarcodeScanner = run {
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        BarcodeScanning.getClient(options)
    }
    /**
     * While this is set, other arriving frames are closed and dropped rather than queued.
     */
    private val analyzing = AtomicBoolean(false)
    private val closed = AtomicBoolean(false)

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // Only one frame is analyzed at a time
        if (!analyzing.compareAndSet(false, true)) {
            // A dropped frame is closed here because it never reaches the scanner.
            imageProxy.close()
            return
        }
        if (closed.get()) {
            imageProxy.close()
            return
        }
        val mediaImage = imageProxy.image ?: return
        val rotationDegrees = imageProxy.imageInfo.rotationDegrees
        // Only rotations of 0, 90, 180 and 270 and JPEG or YUV_420_888 frames are accepted; a
        // closed scanner or a frame under 32x32 yields a failed task, which reaches onFailure.
        val inputImage = InputImage.fromMediaImage(mediaImage, rotationDegrees)
        val task = scanner.process(inputImage)
        task.addOnSuccessListener(
            { barcodes ->
                val rawValue = barcodes.firstOrNull()?.getRawValue()
                // An empty result or a null raw value calls neither onComplete nor onFailure.
                if (rawValue != null) {
                    val result: T = process(rawValue)
                    onComplete(result)
                }
            }
        )
        task.addOnFailureListener(
            { e ->
                onFailure(e)
            }
        )
        // The frame is closed through this listener once the task completes.
        @Suppress("UNCHECKED_CAST")
        (task as Task<Any?>).addOnCompleteListener(
            ImageCloseListener(this, imageProxy)
        )
    }
}
