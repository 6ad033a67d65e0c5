/*
 * Waits two seconds, then resets the barcode analyzer's flags and dispatches BackPressed, but only
 * if the lifecycle owner is still resumed.
 */
package app.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.state2.AppState
import app.payment.QrCode
import app.payreceive.QrCodePayReceiveViewModel
import app.ui.components2.BarcodeAnalyzer
import kotlinx.coroutines.delay
import qrcode.scanner.QrCodeScannerAction

suspend fun DelayedResumeEffect(
    lifecycleOwner: LifecycleOwner,
    analyzer: BarcodeAnalyzer<QrCode>,
    events: QrCodePayReceiveViewModel<AppState>,
) {
        // This is a suspend call, so cancelling the calling coroutine during the wait skips
        // everything below.
        delay(2000)

        // The state is checked after the delay, so a screen that left the resumed state during the
        // wait gets no reset and no dispatch.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Both analyzer flags are cleared before the dispatch.
            analyzer.analyzing.set(false)
            analyzer.closed.set(false)
            events.dispatch(QrCodeScannerAction.BackPressed)
        }

}
