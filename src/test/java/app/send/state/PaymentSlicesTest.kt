package app.send.state

import android.content.ClipboardManager
import android.os.Looper
import app.bloc.Reducer
import app.offramp.WithdrawState
import app.payment.event.DepositStep
import app.payment.event.PaymentEvent
import app.state2.AppState
import app.wallet.tokens.WalletTokens
import com.lanbetor.app.main.AppStartRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.reduxkotlin.Store
import org.robolectric.RuntimeEnvironment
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

    /**
     * Copy on the copy-address modal puts the wallet address on the clipboard: the store's bloc
     * runs the address copy reducer. The withdraw slice's bloc, whose children now include the
     * transfer, send-token, amount-input and withdraw dialog reducers, is built as well.
     */
    @Test
    fun copiedWalletAddressReachesTheClipboard() {
        val address = "0x1234567890abcdef1234567890abcdef12345678"
        store.dispatch(app.wallet6.WalletAction.CopyAddress(address))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        await(address) { clipboard.primaryClip?.getItemAt(0)?.text?.toString() }
        GlobalContext.get().get<Reducer<*>>(named<WithdrawState>())
    }
}
