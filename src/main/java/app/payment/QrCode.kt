package app.payment

/**
 * Equality depends only on payload, the single field.
 */
data class QrCode(
    val payload: String // The QR code content
)
