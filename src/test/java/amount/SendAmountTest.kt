package amount

import android.os.Looper
import app.coin.CoinAmount
import app.send.state.SendAction
import app.send.state.SendAction.InputAction
import app.state2.AppState
import app.wallet.tokens.WalletTokens
import com.lanbetor.app.main.AppStartRunner
import keypad.AmountChoice
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Shadows.shadowOf
import wallet.model.WalletBalance
import java.math.BigDecimal

/**
 * Keys typed on the send flow's amount screen reach the amount reducer (a child of the send flow's
 * reducer on paymentState): the typed dollars become the amount, their value in the selected token
 * the amount sent, and an amount above the balance is marked invalid.
 */
@RunWith(AppStartRunner::class)
class SendAmountTest {

    private val store = GlobalContext.get().get<Store<AppState>>()

    private fun <T> await(expected: T, read: () -> T) {
        val end = System.currentTimeMillis() + 5000
        while (read() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, read())
    }

    private fun type(digit: Int, expected: String) {
        store.dispatch(InputAction.OnKeyboardKeyClicked(AmountChoice.DigitKey(digit)))
        await(expected) { store.getState().paymentState.amount }
    }

    @Test
    fun typedAmountIsConvertedAndCheckedAgainstTheBalance() {
        val usdc = WalletTokens.TokenSymbol.USDC
        store.dispatch(SendAction.TokenAction.OnTokenClicked(usdc, true))
        await(usdc) { store.getState().paymentState.selectedToken }
        // The wallet as its load sends it (the stand-in backend serves no wallet): 10 USDC at $2.
        val balance = CoinAmount.parseScaled(6, "10")
        val token = WalletTokens.Token.DEFAULT.copy(
            meta = WalletTokens.Meta.EMPTY.copy(symbol = usdc),
            price = WalletTokens.Price("2.00", "0.00", "20.00"),
            userBalance = WalletBalance(balance, true),
            decimals = 6,
        )
        store.dispatch(SendAction.ContactsAction.WalletTokensLoaded(listOf(token)))
        store.dispatch(InputAction.UpdateMaxAmount(balance))
        await(balance) { store.getState().paymentState.max }

        type(1, "1")
        type(0, "10")
        val state = store.getState().paymentState
        assertEquals(0, BigDecimal("5").compareTo(state.selectedAmount.amount.toWholeAmount()))
        assertEquals(true, state.isValid)

        // $100 is 50 USDC, more than the 10 held.
        type(0, "100")
        await(false) { store.getState().paymentState.isValid }
    }
}
