/*
 * Tests paymentsReducer directly, with no store or Android runner: actions are folded through it
 * from a start state, and the resulting currentStep values are compared. The second test shows
 * that the public-recipient branch depends on selectedToken. From the default state it goes to
 * token selection, while a token already chosen skips ahead to the amount.
 */
package app.send.state

import app.wallet.tokens.WalletTokens
import addresses.toWalletAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import wallet.model.Recipient

/** The send flow's step follows the actions its reducers send on; a public recipient skips a token already chosen. */
class PaymentStepsTest {
    /**
     * runningFold keeps the start state first, so drop(1) leaves one step per action: two actions
     * give a two-element list.
     */
    private fun steps(state: PaymentState, vararg actions: Any) = actions.runningFold(state, ::paymentsReducer).drop(1).map { it.currentStep }

    @Test
    fun eachActionOpensItsStep() {
        assertEquals(
            listOf(PaymentStep.CONTACTS_PERMISSION, PaymentStep.RECIPIENT_SELECTION, PaymentStep.TOKEN_SELECTION, PaymentStep.AMOUNT_SELECTION, PaymentStep.PAYMENT_CONFIRM, PaymentStep.PAYMENT_SUCCESS),
            steps(PaymentState.DEFAULT, SendAction.CloseClicked, SendAction.ContinueClicked, SendAction.ScanQrCodeClicked, SendAction.ConfirmClicked, SendAction.LoadContacts, SendAction.LoadWalletTokens),
        )
    }

    @Test
    fun aPublicRecipientGoesToTheTokensOrToTheAmountWhenATokenIsChosen() {
        val bob = Recipient.Ens("bob.lanbetor.eth", ("0x" + "1".repeat(40)).toWalletAddress(), Recipient.AccountType.PUBLIC)
        val chosen = SendAction.ContactsAction.OnPublicEnsSelection(bob)
        assertEquals(listOf(PaymentStep.TOKEN_SELECTION), steps(PaymentState.DEFAULT, chosen))
        assertEquals(listOf(PaymentStep.AMOUNT_SELECTION), steps(PaymentState.DEFAULT.copy(selectedToken = WalletTokens.TokenSymbol.USDC), chosen))
        assertEquals(bob, paymentsReducer(PaymentState.DEFAULT, chosen).selectedRecipient)
    }
}
