package com.lanbetor.app.ramp

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.menu2.TransactionType
import app.offramp.AmountStatus
import app.offramp.WalletEvent
import app.offramp.WithdrawState.WithdrawStep
import app.state2.AppState
import app.store.Store
import app.wallet5.WalletOptionSelectedAction
import backend.BackendStandIn
import backend.Ledger
import countrypicker2.CountryPickerEvent
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import java.math.BigInteger
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Withdraw from the wallet menu to a sent withdrawal, as a new user in Kenya against the stand-in;
 * screens in target/screenshots/withdraw.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "en-rKE-w360dp-h1000dp")
class WithdrawJobsTest {
    companion object {
        private lateinit var standIn: BackendStandIn
        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }

    private lateinit var app: AppDriver
    private val store get() = GlobalContext.get().get<Store<AppState>>()
    private val step get() = store.state.withdrawState.currentStep

    private fun until(done: () -> Boolean) = assertTrue(app.waitFor { done() })
    @After fun closeApp() { if (::app.isInitialized) app.close() }
    private fun type(text: String) {
        app.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        until { store.state.withdrawState.addressInput.value == text }
        app.advance()
    }

    /** Presses the hold button showing [text] and lets it go (it reacts to touches, not to clicks). */
    private fun hold(text: String) {
        val at = app.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }.boundsInWindow.center
        val root = app.activity.window.decorView
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        app.advance(300)
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, at.x, at.y, 0))
    }

    /**
     * One withdrawal: the type and the provider picked, the provider's instructions skipped where
     * it has them, [address] typed (a malformed one first, refused with the address check's
     * message), the amount keyed ([keys]; a key taking it above the 25 USDC balance is refused),
     * the confirmation held, the success page; back to the wallet.
     */
    private fun withdraw(type: String, provider: String, address: String, keys: List<String>, amount: String, shot: String) {
        store.getReducer()(WalletOptionSelectedAction(TransactionType.WITHDRAW))
        app.awaitRoute("withdraw")
        until { app.shows(type) }; app.click(type)
        until { app.shows(provider) }; app.click(provider)
        if (provider == "Northbank Exchange") {
            until { step == WithdrawStep.InstructionsStep }; app.advance(1000)
            app.screenshot("withdraw/$shot-instructions")
            app.click("Wallet withdraw instructions skip")
        }
        until { step == WithdrawStep.AddressEntryStep && app.shows("Address to withdraw to") }
        type("0x12345"); app.click("Wallet withdraw continue")
        until { app.shows("This is not a valid address") }
        app.screenshot("withdraw/$shot-address-malformed")
        // The button lets one click through each 500 ms of real time (its throttle).
        Thread.sleep(500); type(address); app.click("Wallet withdraw continue")
        until { step == WithdrawStep.AmountPickerStep }
        keys.forEach { key -> val before = store.state.withdrawState.selectedAmount; app.click(key); until { store.state.withdrawState.selectedAmount != before }; app.advance() }
        until { store.state.withdrawState.selectedAmount.inputPresentation == amount }
        // A key taking the amount above the balance is refused (a vibration; the amount stays).
        if (keys.size > 1) assertTrue(store.state.withdrawState.selectedAmount.inputStatus is AmountStatus.Timed)
        app.screenshot("withdraw/$shot-amount")
        app.click("Wallet withdraw continue")
        until { step == WithdrawStep.ConfirmStep && app.shows("\$$amount") }
        app.click("Wallet withdraw confirmation user agreement")
        app.advance(); app.screenshot("withdraw/$shot-confirm")
        hold("Wallet withdraw confirmation long press")
        until { step == WithdrawStep.SuccessStep && app.shows("\$$amount.00") }
        app.screenshot("withdraw/$shot-success")
        app.click("Wallet withdraw success back to wallet")
        app.awaitRoute("home/wallet-tab")
    }

    /** To a wallet (no instructions) and through an exchange (its instructions page first). */
    @Test
    fun withdrawToAWalletAndThroughAnExchangeMovesTheBalance() {
        val (driver, me) = AppDriver.startSignedUp(standIn)
        app = driver
        val ledger = standIn.area<Ledger>(); val usdc = ledger.token("USDC")!!
        val wallet = "0x1111111111111111111111111111111111111111"
        val exchange = "0x2222222222222222222222222222222222222222"
        fun sent(to: String, raw: String) = ledger.transfers.last().let { assertEquals(to, it.to?.lowercase()); assertEquals(BigInteger(raw), it.raw) }
        withdraw("type wallet", "Pocket Wallet", wallet, listOf("3", "9"), "3", "wallet")
        sent(wallet, "3000000"); assertEquals(BigInteger("22000000"), ledger.balance(me.walletAddress, usdc))
        withdraw("type exchange", "Northbank Exchange", exchange, listOf("4"), "4", "exchange")
        sent(exchange, "4000000"); assertEquals(BigInteger("18000000"), ledger.balance(me.walletAddress, usdc))
        app.close()
    }

    /** Presses the first clickable node around one showing [text] (exactly, for [exact]); a disabled one takes no press. */
    private fun press(text: String, exact: Boolean = false) {
        val button = { app.nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { if (exact) it.text == text else it.text.contains(text) } }
            .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } } }
        until { button() != null }
        button()!!.config.takeIf { SemanticsProperties.Disabled !in it }?.get(SemanticsActions.OnClick)?.action?.invoke().also { app.advance() }
    }

    /**
     * One card or bank withdrawal ([type]) from the US: the country of [code] picked (10 to 500
     * dollars), "1" refused as under its minimum, [keys] typed after it, the quote of [amount]
     * dollars shown ([rate], [receive] after the 1 % fee), the provider's page (its message as the
     * page posts it), the confirmation, the send and its outcome; back to the wallet.
     */
    private fun offramp(type: String, code: String, keys: List<String>, amount: String, rate: String, receive: String) {
        val offramp = { store.state.withdrawState.offramp }
        store.getReducer()(WalletOptionSelectedAction(TransactionType.WITHDRAW))
        app.awaitRoute("withdraw")
        until { app.shows(type) }; app.click(type)
        until { app.routes.currentRoute() == "country-picker" && store.state.countryPickerState.countries.isNotEmpty() }
        store.getReducer()(CountryPickerEvent.CountrySelected(store.state.countryPickerState.countries.first { it.code == code }))
        until { step == WithdrawStep.OfframpStep.OfframpAmountPickerStep && offramp().minLimit == 10f }
        press("1", exact = true)
        until { app.shows("Minimum \$10") }
        app.screenshot("withdraw/$code-under-minimum")
        press("Offramp continue"); assertEquals(WithdrawStep.OfframpStep.OfframpAmountPickerStep, step)
        keys.forEach { press(it, exact = true) }
        until { app.shows(rate) && standIn.received.any { it.first == "POST /api/quote" && it.second.toString().contains("\"cryptoAmount\":$amount") } }
        app.screenshot("withdraw/$code-amount")
        press("Offramp continue")
        until { step == WithdrawStep.OfframpStep.OfframpPreviewStep && app.shows(receive) }
        app.screenshot("withdraw/$code-quote")
        press("Offramp continue")
        until { step == WithdrawStep.OfframpStep.OfframpCheckoutStep && offramp().url.contains("cryptoAmount=$amount") }
        val to = "0x3333333333333333333333333333333333333333"
        store.getReducer()(WalletEvent.Update.OnWebViewEvent("""{"execute":"withdraw","cryptoAmount":"$amount","address":"$to"}"""))
        until { step == WithdrawStep.OfframpStep.OfframpConfirmStep && app.shows("Offramp confirm") }
        app.screenshot("withdraw/$code-confirm")
        press("Offramp confirm")
        until { step == WithdrawStep.OfframpStep.OfframpSuccessStep && offramp().isSuccess && app.shows("Offramp status success") }
        app.screenshot("withdraw/$code-success")
        press("Offramp status success")
        app.awaitRoute("home/wallet-tab")
        standIn.area<Ledger>().transfers.last().let { assertEquals(to, it.to?.lowercase()); assertEquals(BigInteger(amount).multiply(BigInteger("1000000")), it.raw) }
    }

    /** To a card paid out in Germany (15 dollars, in euros) and by bank transfer in the US (10 dollars). */
    @Test @Config(qualifiers = "en-rUS-w360dp-h1000dp")
    fun withdrawToACardAndABankShowsTheQuoteAndSends() {
        val (driver, me) = AppDriver.startSignedUp(standIn)
        app = driver
        offramp("type card", "DE", listOf("5"), "15", "0.92 EUR", "13.66")
        offramp("type bank transfer", "US", listOf("0"), "10", "1.0 USD", "9.90")
        val ledger = standIn.area<Ledger>()
        assertEquals(BigInteger.ZERO, ledger.balance(me.walletAddress, ledger.token("USDC")!!))
        app.close()
    }
}
