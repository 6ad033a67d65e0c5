/*
 * Runs the QR code query and then the wallet address query, and forwards both results together as
 * one QrCodeLoaded scanner action.
 */
package qrscan

import effects.forward
import app.store.middleware.EffectScope
import qrcode.scanner.QrCodeScannerAction

internal suspend fun EffectScope.EtherAddressLookup(
    viewModel: ReceiveViewModel,
) = run {
    val qrCode = unwrap(viewModel.addressQrCodeQuery.execute())
    val address = unwrap(viewModel.myWalletAddressQuery.execute())
    forward {
        QrCodeScannerAction.QrCodeLoaded(
            qrCode,
            address,
        )
    }
}
