package app.send.state

import android.os.Looper
import app.payment.event.DepositStep
import app.payment.event.PaymentEvent
import app.state2.AppState
import app.wallet.tokens.WalletTokens
import com.lanbetor.app.main.AppStartRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store
import org.robolectric.Shadows.shadowOf
import transactions.picker.CardId

/**
 * The send and deposit jobs' results reach their slices of the started app's state: the actions
 * are dispatched as the screens dispatch them, the bloc reducers' effects run on the background
 * dispatcher and send back the results the slice reducers store.
 */
@RunWith(AppStartRunner::class)
class PaymentSlicesTest {

    private val store = GlobalContext.get().get<Store<AppState>>()

    private fun <T> await(expected: T, read: () -> T) {
        val end = System.currentTimeMillis() + 5000
        while (read() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(expected, read())
    }

    /** A selectable token clicked on the token screen becomes the send flow's selected token. */
    @Test
    fun tokenClickedOnTheTokenScreenIsSelected() {
        val usdc = WalletTokens.TokenSymbol("USDC")
        store.dispatch(SendAction.TokenAction.OnTokenClicked(usdc, true))
        await(usdc) { store.getState().paymentState.selectedToken }
    }

    /** The wallet card of the deposit type screen leads to the crypto tutorial step. */
    @Test
    fun walletDepositTypeGoesToTheTutorialStep() {
        store.dispatch(PaymentEvent.OnTransactionTypeClicked(CardId.Wallet))
        await(DepositStep.Tutorial) { store.getState().depositState.depositStep }
    }
}
