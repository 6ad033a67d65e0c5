package app.ui.components2

import app.util.ga_2

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock

import app.text.a7_2
import app.text.i4_2
import app.text.m4_2
import app.text.m6_2
import app.text.n4_2
import app.text.q6_2
import app.text.t4_2
import app.text.t6_2
import app.text.u4_2
import app.text.u6_2
import app.text.o4_2
import app.text.z6_2

import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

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
    private val scanner: BarcodeScannerImpl = run {
        val options = dj.c_2(256)
        val factory = bj.h_2.c().a(fj.b_2::class.java)
        BarcodeScannerImpl(
            options,
            factory.a.b(options) as fj.e_2,
            factory.b.a.get(),
            ga_2.w(if (fj.a_2.c()) "barcode-scanning" else "play-services-mlkit-barcode-scanning")
        )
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
        val mediaImage = imageProxy.F0() ?: return
        val rotationDegrees = imageProxy.c.b()
        val startTime = SystemClock.elapsedRealtime()
        val validRotation = rotationDegrees == 0 || rotationDegrees == 90 ||
            rotationDegrees == 180 || rotationDegrees == 270
        hd.o_2.b(validRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.")
        hd.o_2.b(mediaImage.format == 256 || mediaImage.format == 35, "Only JPEG and YUV_420_888 are supported now")
        val planes = mediaImage.planes
        val inputImage: gj.a_2
        val byteCount: Int
        // Only formats 256 (JPEG) and 35 (YUV_420_888) pass the check above, so the else branch
        // handles YUV.
        if (mediaImage.format == 256) {
            // JPEG: decode the single plane into a bitmap, rotated as needed
            byteCount = mediaImage.planes[0].buffer.limit()
            hd.o_2.b(mediaImage.format == 256, "Only JPEG and YUV_420_888 are supported now")
            val jpegPlanes = mediaImage.planes
            if (jpegPlanes == null || jpegPlanes.size != 1) {
                throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
            }
            val buffer = jpegPlanes[0].buffer
            // Rewinding makes the copy start at position 0 even if the buffer was read before.
            buffer.rewind()
            val remaining = buffer.remaining()
            val bytes = ByteArray(remaining)
            buffer.get(bytes)
            val decoded = BitmapFactory.decodeByteArray(bytes, 0, remaining)
            val width = mediaImage.width
            val height = mediaImage.height
            val bitmap = if (rotationDegrees == 0) {
                // Copies the decoded bitmap at the frame's reported width and height; the rotated
                // branch also applies filtering.
                Bitmap.createBitmap(decoded, 0, 0, width, height)
            } else {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true)
            }
            inputImage = gj.a_2(bitmap)
        } else {
            // Planes are rewound so the scanner reads each buffer from its start.
            for (plane in planes) {
                if (plane.buffer != null) {
                    plane.buffer.rewind()
                }
            }
            val width = mediaImage.width
            val height = mediaImage.height
            inputImage = gj.a_2(mediaImage, width, height, rotationDegrees)
            // Estimated 4:2:0 size from the first plane, e.g. a 307200-byte plane gives 307200 * 3
            // / 2 = 460800.
            byteCount = mediaImage.planes[0].buffer.limit() * 3 / 2
        }
        val format = mediaImage.format
        val height = mediaImage.height
        val width = mediaImage.width
        val logger = synchronized(a7_2::class.java) {
            val options = m6_2()
            options.a = "vision-common"
            options.b = true
            options.c = 1
            val loggerOptions = options.a()
            synchronized(a7_2::class.java) {
                if (a7_2.a == null) {
                    a7_2.a = z6_2()
                }
                a7_2.a.b(loggerOptions) as t6_2
            }
        }
        val elapsed = SystemClock.elapsedRealtime() - startTime
        val event = t4_2.INPUT_IMAGE_CONSTRUCTION
        val now = SystemClock.elapsedRealtime()
        // Input image construction stats are logged at most once every 30 seconds
        if (logger.h[event] == null || now - (logger.h[event] as Long) > TimeUnit.SECONDS.toMillis(30L)) {
            logger.h.put(event, now)
            val details = m4_2()
            details.c = when (format) {
                -1 -> i4_2.BITMAP
                35 -> i4_2.YUV_420_888
                842094169 -> i4_2.YV12
                16 -> i4_2.NV16
                17 -> i4_2.NV21
                else -> i4_2.UNKNOWN_FORMAT
            }
            details.b = n4_2.ANDROID_MEDIA_IMAGE
            // Masking clears the sign bit, so a negative value such as -1 becomes 2147483647.
            details.d = byteCount and Int.MAX_VALUE
            details.f = height and Int.MAX_VALUE
            details.e = width and Int.MAX_VALUE
            details.a = elapsed and Long.MAX_VALUE
            details.g = rotationDegrees and Int.MAX_VALUE
            val imageInfo = o4_2(details)
            val eventBuilder = u4_2()
            eventBuilder.c = imageInfo
            val logEvent = u6_2(eventBuilder)
            val logIdentifier = if (logger.e.n()) logger.e.j() as String else hd.k_2.c.a(logger.g)
            bj.g_2.b
            bj.r_2.INSTANCE.execute(q6_2(logger, logEvent, logIdentifier))
        }
        val task = synchronized(scanner) {
            // A closed scanner yields a failed task, which reaches onFailure.
            if (scanner.a.get()) {
                le.k_2.d(MlKitException("This detector is already closed!", 14))
            } else if (inputImage.c >= 32 && inputImage.d >= 32) {
                scanner.b.a(scanner.d, hj.e_2(scanner, inputImage), scanner.c.a)
            } else {
                le.k_2.d(MlKitException("InputImage width and height should be at least 32!", 3))
            }
        }
        task.e(
            le.j_2.a,
            { barcodes ->
                val rawValue = barcodes.firstOrNull()?.getRawValue()
                // An empty result or a null raw value calls neither onComplete nor onFailure.
                if (rawValue != null) {
                    val result: T = process(rawValue)
                    onComplete(result)
                }
            }
        )
        task.d(
            le.j_2.a,
            { e ->
                onFailure(e)
            }
        )
        // The frame is closed through this listener once the task completes.
        task.c(
            ImageCloseListener(this, imageProxy)
        )
    }
}
