/*
 * Shows the identity-verification bottom modal with the World ID logo. Its route takes a store
 * resolved with the ContinueToIdVerification modal path as the Koin qualifier, so this modal gets
 * its own store instance. The modal's clicks become QR scanner actions dispatched on that store.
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
 * The Koin qualifier is the ContinueToIdVerification path, not the payment one, so this store is
 * separate from the payment modal's.
 */
@Composable
fun ContinueToWorldIdRoute(store: RecoveryViewModel = koinViewModel(
    qualifier = named(ModalPath.ContinueToIdVerification.INSTANCE.path),
)) {
    // Continue dispatches ErrorDismissed, and cancel dispatches FlashToggled, the same action the
    // payment modal uses.
    ContinueToWorldIdModal(
        onContinueClicked = { store.dispatch(QrCodeScannerAction.ErrorDismissed) },
        onCancelClicked = { store.dispatch(QrCodeScannerAction.FlashToggled) },
    )
}

@Composable
fun ContinueToWorldIdModal(
    onContinueClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {
    // This modal uses the same button labels as the payment modal; it differs only in its logo,
    // title and subtitle.
    BottomInfoModal(
        content = WorldIdLogo.content,
        title = TextSource.TextResource(R.string.QR_Code_Scanner_Continue_To_World_Id_Modal_Title),
        subtitle = TextSource.TextResource(R.string.QR_Code_Scanner_Continue_To_World_Id_Modal_Subtitle),
        primaryButtonText = TextSource.TextResource(R.string.QR_Code_Scanner_Modal_Primary_Button_Label),
        onPrimaryButtonClick = onContinueClicked,
        ternaryButtonText = TextSource.TextResource(R.string.QR_Code_Scanner_Modal_Ternary_Button_Label),
        onTernaryButtonClick = onCancelClicked,
    )
}
