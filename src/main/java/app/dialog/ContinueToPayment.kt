/*
 * Shows the payment-continue bottom modal with the Optimism logo, a title, a subtitle and two
 * buttons. The route turns the modal's continue and cancel clicks into actions dispatched on a
 * store resolved through Koin.
 */
package app.dialog

import androidx.compose.runtime.Composable
import app.navigation4.ModalPath
import app.store.RecoveryViewModel
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import qrcode.scanner.QrCodeScannerAction
import com.lanbetor.R

/**
 * Koin resolves the store under the ContinueToPayment modal path qualifier, so this route gets that modal's
 * instance.
 */
@Composable
fun ContinueToPaymentRoute(store: RecoveryViewModel = koinViewModel(
    qualifier = named(ModalPath.ContinueToPayment.INSTANCE.path),
)) {
    // Continue dispatches QrCodeScannerAction.GalleryOpened and cancel dispatches
    // QrCodeScannerAction.FlashToggled. The store interprets these actions; the modal only
    // forwards the clicks.
    ContinueToPaymentModal(
        onContinueClicked = { store.dispatch(QrCodeScannerAction.GalleryOpened) },
        onCancelClicked = { store.dispatch(QrCodeScannerAction.FlashToggled) },
    )
}

/**
 * Takes plain callbacks instead of the store, so its layout does not depend on Koin or on the view
 * model.
 */
@Composable
fun ContinueToPaymentModal(
    onContinueClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {
    // The primary button is wired to continue and the ternary button to cancel. All text comes
    // from string resources through TextSource.TextResource.
    BottomInfoModal(
        content = OptimismLogo.content,
        title = TextSource.TextResource(R.string.QR_Code_Scanner_Continue_To_Payment_Modal_Tiltle),
        subtitle = TextSource.TextResource(R.string.QR_Code_Scanner_Continue_To_Payment_Modal_Subtitle),
        primaryButtonText = TextSource.TextResource(R.string.QR_Code_Scanner_Modal_Primary_Button_Label),
        onPrimaryButtonClick = onContinueClicked,
        ternaryButtonText = TextSource.TextResource(R.string.QR_Code_Scanner_Modal_Ternary_Button_Label),
        onTernaryButtonClick = onCancelClicked,
    )
}
