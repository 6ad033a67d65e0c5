/*
 * Routes a payload scanned during a token payment flow to a transfer, a WalletConnect verification
 * or the verification screen.
 */
package qrscan

import effects.forward
import app.flags.FeatureFlag
import app.store.middleware.EffectScope
import app.store.middleware.StoreEffect
import app.backup.flow.NavigationAction
import app.payment.QrCode
import app.transfer.TokenFlowState
import app.wallet.tokens.WalletTokens.TokenSymbol
import app.ui.state2.StartWalletConnectVerification

internal suspend fun EffectScope.QrCodeLookup(
    viewModel: ReceiveViewModel,
    scanRequest: QrCode,
    scanPayload: String,
) = when {
    // Checks run in order, so a payload passing both is treated as an address, and with transfers
    // off it produces no effect instead of being tried as World ID.
    unwrap(viewModel.isAddress.execute(scanRequest.payload)) ->
        if (viewModel.userConfiguration.getValue(FeatureFlag.EnableTransfers)) {
            forward { TokenFlowState.WithAllData(TokenSymbol(scanPayload), scanRequest.payload) }
        } else {
            StoreEffect.None
        }

    unwrap(viewModel.isWorldIdPayload.execute(scanRequest.payload)) ->
        forward { StartWalletConnectVerification(scanRequest.payload) }

    else ->
        forward { NavigationAction.GoToVerification }
}
