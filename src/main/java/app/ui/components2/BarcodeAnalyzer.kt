/*
 * Feeds CameraX analysis frames to an ML Kit QR-code scanner and hands the first decoded value,
 * mapped through process, to onComplete. analyze turns each frame into an InputImage and starts an
 * asynchronous scan task. JPEG frames go through a decoded and rotated bitmap, while YUV_420_888
 * frames are passed directly with their rotation. The shared flags analyzing and closed are
 * checked on entry, so a frame that arrives while either is set is closed and skipped. Task
 * failures go to onFailure.
 */
package app.ui.components2

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.atomic.AtomicBoolean

/**
 * process maps the raw QR text to T and onComplete receives that T; neither runs when no barcode,
 * or only a barcode without a raw value, is found.
 */
class BarcodeAnalyzer<out T>(
    private val process: (String) -> T,
    private val onComplete: (T) -> Unit,
    private val onFailure: (Exception) -> Unit = IgnoreErrorHandler(),
    private val processing: (Boolean) -> Unit = IgnoreBooleanChange()
) : ImageAnalysis.Analyzer {

    // QR code scanner (format 256)
    private val scanner: BarcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    )

    /**
     * analyze only ever sets this to true; while it is true, every incoming frame is closed and
     * dropped.
     */
    val analyzing = AtomicBoolean(false)
    /**
     * Read once per frame after the analyzing check; analyze never writes it.
     */
    val closed = AtomicBoolean(false)

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // Only one frame is analyzed at a time
        if (!analyzing.compareAndSet(false, true)) {
            // A skipped frame must still be closed, since CameraX delivers no further frames until
            // it is.
            imageProxy.close()
            return
        }
        if (closed.get()) {
            imageProxy.close()
            return
        }
        val mediaImage = imageProxy.image ?: return
        val rotationDegrees = imageProxy.imageInfo.rotationDegrees
        // require throws IllegalArgumentException, so an unexpected rotation or format throws out
        // of analyze instead of reaching onFailure.
        require(rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270) {
            "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
        }
        require(mediaImage.format == ImageFormat.JPEG || mediaImage.format == ImageFormat.YUV_420_888) {
            "Only JPEG and YUV_420_888 are supported now"
        }
        val inputImage: InputImage = if (mediaImage.format == ImageFormat.JPEG) {
            // JPEG: decode the single plane into a bitmap, rotated as needed
            val jpegPlanes = mediaImage.planes
            if (jpegPlanes == null || jpegPlanes.size != 1) {
                throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
            }
            val buffer = jpegPlanes[0].buffer
            // Rewinding sets the position to 0, so the whole plane is copied even if the buffer
            // was read before.
            buffer.rewind()
            val remaining = buffer.remaining()
            val bytes = ByteArray(remaining)
            buffer.get(bytes)
            val decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining)
            val bitmap = if (rotationDegrees == 0) {
                // Even with rotation 0, this copies the decoded bitmap cropped to the image's
                // width and height.
                Bitmap.createBitmap(decoded, 0, 0, mediaImage.width, mediaImage.height)
            } else {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                // For example, 90 degrees turns a 640x480 frame into 480x640, so the bitmap is
                // already upright and is passed with rotation 0.
                Bitmap.createBitmap(decoded, 0, 0, mediaImage.width, mediaImage.height, matrix, true)
            }
            InputImage.fromBitmap(bitmap, 0)
        } else {
            for (plane in mediaImage.planes) {
                plane.buffer?.rewind()
            }
            InputImage.fromMediaImage(mediaImage, rotationDegrees)
        }
        // A closed scanner or an image under 32 px fails the task, which reaches onFailure.
        val task = scanner.process(inputImage)
        task.addOnSuccessListener { barcodes ->
            val rawValue = barcodes.firstOrNull()?.rawValue
            if (rawValue != null) {
                val result: T = process(rawValue)
                onComplete(result)
            }
        }
        task.addOnFailureListener { e ->
            onFailure(e)
        }
        // A complete listener runs after both success and failure, so the frame is handed on
        // either way.
        task.addOnCompleteListener(
            ImageCloseListener(this, imageProxy)
        )
    }
}
