package app.verification7

import app.store.middleware.StoreEffect
import effects.Effects
import verification.FlowType

/**
 * What a successful device authentication runs when the user retries a wallet-connect
 * verification: the approval of the stored request, in the background.
 */
internal class VerificationCodeInput(
    private val epic: VerificationEpic,
    private val walletConnect: FlowType.WalletConnect,
) : () -> StoreEffect {
    override fun invoke(): StoreEffect = Effects.launch { VerificationApprovalHandler(epic, walletConnect)() }
}
