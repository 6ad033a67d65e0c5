package qrcode

/**
 * The QR code scanner's section (scan a code, or show the user's own), under the name its screen
 * uses: the same type the scanner state keeps.
 */
typealias QrCodeScannerStartingFlow = payment.ProgressState
