/*
 * Routes a payload scanned after a cancelled payment flow; it mirrors QrCodeLookup except that an
 * address opens the phone screen instead of starting a transfer.
 */
package qrscan

import effects.forward
import app.flags.FeatureFlag
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.backup.flow.NavigationAction
import app.payment.QrCode
import app.ui.state2.StartWalletConnectVerification

internal suspend fun EffectScope.QrOtherLookup(
    viewModel: ReceiveViewModel,
    scanRequest: QrCode,
) = when {
    unwrap(viewModel.isAddress.execute(scanRequest.payload)) ->
        if (viewModel.userConfiguration.getValue(FeatureFlag.EnableTransfers)) {
            forward { NavigationAction.GoToPhone }
        } else {
            StoreEffect.None
        }

    // Reached only when the payload is not an address, so an address never starts verification.
    unwrap(viewModel.isWorldIdPayload.execute(scanRequest.payload)) ->
        forward { StartWalletConnectVerification(scanRequest.payload) }

    else -> forward { NavigationAction.GoToVerification }
}
