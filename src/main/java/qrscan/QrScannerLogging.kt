package qrscan

import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2

/** The events the QR code scanner logs, each under its own name. */
internal object Logging {
    enum class QrScanner(val eventName: String) {
        Closed("qr_scanner_closed"),
        PermissionDenied("qr_scanner_permission_denied"),
        CameraCreationError("qr_scanner_camera_creation_error"),
        LoadedQrFromGallery("qr_scanner_loaded_qr_from_gallery"),
    }
}

/** Attributes logged with an event, by name. */
internal data class LoggingContext(val attributes: Map<String, String>)

/** Logs [event] under the scanner's tag, its attributes (if any) after the name. */
internal fun Logger2.event(event: Logging.QrScanner, context: LoggingContext? = null) =
    log(
        LogFormatter.format(
            LogTag.QrCodeScannerTag,
            if (context == null) event.eventName else "${event.eventName} ${context.attributes}",
        ),
    )
