/*
 * Routes a payload scanned after a completed payment flow: an address starts a transfer to it when
 * enabled, World ID payloads start WalletConnect verification, anything else goes to verification.
 */
package qrscan

import effects.forward
import app.flags.FeatureFlag
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.backup.flow.NavigationAction
import app.payment.QrCode
import app.transfer.TokenFlowState
import app.ui.state2.StartWalletConnectVerification

internal suspend fun EffectScope.QrWalletLookup(
    viewModel: ReceiveViewModel,
    scanRequest: QrCode,
) = when {
    unwrap(viewModel.isAddress.execute(scanRequest.payload)) ->
        if (viewModel.userConfiguration.getValue(FeatureFlag.EnableTransfers)) {
            forward { TokenFlowState.WithAddress(scanRequest.payload) }
        } else {
            // With transfers disabled the scan ends here with no effect.
            StoreEffect.None
        }

    unwrap(viewModel.isWorldIdPayload.execute(scanRequest.payload)) ->
        forward { StartWalletConnectVerification(scanRequest.payload) }

    else -> forward { NavigationAction.GoToVerification }
}
