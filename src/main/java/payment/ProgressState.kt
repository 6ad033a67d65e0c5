package payment

/**
 * The section the QR code scanner shows: the camera that scans a code, or the user's own code to
 * receive with. The scanner starts on SCAN unless its starting action says otherwise.
 */
enum class ProgressState {
    SCAN,
    SHOW_QR_CODE,
}
