package qrcode.scanner

/**
 * The scanner's part of the app state after [action]: the flow start picks the section and the
 * flow, the permission answer and the loaded or scanned codes are kept, a reset drops the scanned
 * code. Any other action leaves [state] as it is (the same instance).
 */
fun reduceQrCodeScanner(state: QrCodeScannerState, action: Any): QrCodeScannerState =
    when (action) {
        is QrCodeScannerAction.StartQrCodeScannerFlow -> state.copy(
            section = action.startingAction,
            qrCodeScannerStartingFlow = action.qrCodeScannerStartingFlow,
        )
        is QrCodeScannerAction.UpdateCameraPermissionStatus -> state.copy(cameraPermissionEnabled = action.isEnabled)
        is QrCodeScannerAction.QrCodeLoaded -> state.copy(userQrCode = action.qrCode, walletAddress = action.walletAddress.value)
        is QrCodeScannerAction.QrCodeScanned -> state.copy(scannedQrCode = action.qrCode)
        QrCodeScannerAction.ScanReset -> state.copy(scannedQrCode = null)
        else -> state
    }
