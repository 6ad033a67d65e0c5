package com.lanbetor.app.ramp

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.offramp.AmountStatus
import app.offramp.WalletEvent
import app.offramp.WithdrawState.WithdrawStep
import app.state2.AppState
import app.store.Store
import backend.BackendStandIn
import backend.Ledger
import backend.Merchants
import countrypicker2.CountryPickerEvent
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import java.math.BigInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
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
        // Kenya's mobile money withdrawal without its web page (the flag receives-mobile-P2P on).
        @BeforeClass @JvmStatic fun startStandIn() {
            val data = Json.parseToJsonElement(BackendStandIn.DEFAULT_DATA.readText()).jsonObject
            standIn = AppDriver.standIn(JsonObject(data + ("featureFlags" to JsonObject(data["featureFlags"]!!.jsonObject + ("receives-mobile-P2P" to JsonPrimitive(true))))))
        }
        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }

    private lateinit var app: AppDriver
    private val store get() = GlobalContext.get().get<Store<AppState>>()
    private val step get() = store.state.withdrawState.currentStep

    private fun until(done: () -> Boolean) = assertTrue(app.waitFor { done() } || run { app.screenshot("withdraw/failed"); false })
    @After fun closeApp() { if (::app.isInitialized) app.close() }
    /** The money card's Withdraw (the card tapped open first where its options do not show). */
    private fun openWithdraw() {
        val icon = { n: androidx.compose.ui.semantics.SemanticsNode -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Withdraw action") }
        until { app.nodes().any(icon) || app.shows("Money card") }
        if (app.nodes().none(icon)) app.click("Money card")
        until { app.nodes().any(icon) }
        generateSequence(app.nodes().first(icon)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        app.awaitRoute("withdraw")
    }

    private fun type(text: String) {
        app.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        until { store.state.withdrawState.addressInput.value == text }
        app.advance()
    }

    /**
     * Presses the hold button showing [text] and lets it go (it reacts to touches, not to clicks),
     * after [countdown] ms of real time where its countdown (a coroutine delay) is awaited.
     */
    private fun hold(text: String, countdown: Long = 0) {
        val at = app.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }.boundsInWindow.center
        val root = app.activity.window.decorView
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        app.advance(300)
        val end = System.currentTimeMillis() + countdown
        while (System.currentTimeMillis() < end) { Thread.sleep(100); app.advance(50) }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 + countdown, MotionEvent.ACTION_UP, at.x, at.y, 0))
    }

    /**
     * One withdrawal: the type and the provider picked, the provider's instructions skipped where
     * it has them, [address] typed (a malformed one first, refused with the address check's
     * message), the amount keyed ([keys]; a key taking it above the 25 USDC balance is refused),
     * the confirmation held, the success page; back to the wallet.
     */
    private fun withdraw(type: String, provider: String, address: String, keys: List<String>, amount: String, shot: String) {
        openWithdraw()
        until { app.shows(type) }; app.click(type)
        until { app.shows(provider) }; app.click(provider)
        if (provider == "Northbank Exchange") {
            until { step == WithdrawStep.InstructionsStep }; app.advance(1000)
            app.screenshot("withdraw/$shot-instructions")
            app.click("Skip")
        }
        until { step == WithdrawStep.AddressEntryStep && app.shows("Address to withdraw to") }
        type("0x12345"); app.click("Continue")
        until { app.shows("This is not a valid address") }
        app.screenshot("withdraw/$shot-address-malformed")
        // The button lets one click through each 500 ms of real time (its throttle).
        Thread.sleep(500); type(address); app.click("Continue")
        until { step == WithdrawStep.AmountPickerStep }
        keys.forEach { key -> val before = store.state.withdrawState.selectedAmount; app.click(key); until { store.state.withdrawState.selectedAmount != before }; app.advance() }
        until { store.state.withdrawState.selectedAmount.inputPresentation == amount }
        // A key taking the amount above the balance is refused (a vibration; the amount stays).
        if (keys.size > 1) assertTrue(store.state.withdrawState.selectedAmount.inputStatus is AmountStatus.Timed)
        app.screenshot("withdraw/$shot-amount")
        app.click("Continue")
        until { step == WithdrawStep.ConfirmStep && app.shows("\$$amount") }
        app.click("Wallet withdraw confirmation user agreement")
        app.advance(); app.screenshot("withdraw/$shot-confirm")
        hold("Hold to withdraw")
        until { step == WithdrawStep.SuccessStep && app.shows("\$$amount.00") && app.shows("Withdrawal sent") && !app.shows("M-Pesa") }
        app.screenshot("withdraw/$shot-success")
        app.click("Back to wallet")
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
        openWithdraw()
        until { app.shows(type) }; app.click(type)
        until { app.routes.currentRoute() == "country-picker" && store.state.countryPickerState.countries.isNotEmpty() }
        // The country searched by its name and tapped in the list.
        val name = store.state.countryPickerState.countries.first { it.code == code }.name
        app.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name))
        app.advance(); app.screenshot("withdraw/$code-country"); press(name, exact = true)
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

    /** Types [text] into the [index]th text field of the phone step (its number, its name). */
    private fun typeInto(index: Int, text: String) {
        val fields = { app.nodes().filter { SemanticsActions.SetText in it.config } }
        until { fields().size == 2 }
        fields()[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        app.advance()
    }

    /**
     * One M-Pesa withdrawal: the phone number ([phone], after Kenya is picked where no country is
     * yet; a malformed one first, refused with the check's message) and [name], the amount [keys]
     * in dollars, [merchant], the confirmation held, the outcome; back to the wallet.
     */
    private fun mpesa(phone: String, name: String, keys: List<String>, merchant: String, shot: String) {
        val dorbeFen = { store.state.withdrawState.dorbeFen }
        openWithdraw()
        until { app.shows("M-Pesa") }; app.click("M-Pesa")
        until { step == WithdrawStep.DorbeFenStep.DorbeFenPhoneNumberStep && app.shows("Wallet withdraw phone number M-Pesa") }
        if (dorbeFen().phoneNumberCountry.dialCode.isEmpty()) {
            app.click("+")
            until { app.routes.currentRoute() == "country-picker" && store.state.countryPickerState.countries.isNotEmpty() }
            store.getReducer()(CountryPickerEvent.CountrySelected(store.state.countryPickerState.countries.first { it.code == "KE" }))
            until { dorbeFen().phoneNumberCountry.dialCode == "+254" && app.routes.currentRoute() == "withdraw" }
            typeInto(0, "71234"); until { app.shows("Wallet withdraw phone number error M-Pesa") }
            app.screenshot("withdraw/mpesa-phone-malformed")
        }
        typeInto(0, phone); typeInto(1, name)
        until { dorbeFen().fullPhoneNumber == "+254$phone" && dorbeFen().userName == name && !app.shows("Wallet withdraw phone number error") }
        app.screenshot("withdraw/$shot-phone")
        press("M-Pesa", exact = true)
        until { step == WithdrawStep.AmountPickerStep }
        keys.forEach { press(it, exact = true) }
        until { store.state.withdrawState.selectedAmount.inputPresentation == keys.joinToString("") }
        app.click("Continue")
        until { step == WithdrawStep.DorbeFenStep.DorbeFenMerchantSelectionStep && app.shows(merchant) }
        app.screenshot("withdraw/$shot-merchants")
        press(merchant)
        until { step == WithdrawStep.DorbeFenStep.DorbeFenConfirmStep && dorbeFen().transactionDescription.amount.isNotEmpty() && app.shows("+254$phone") }
        // The page scrolls down to its hold button, which is held through its countdown.
        app.nodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f); app.advance()
        app.screenshot("withdraw/$shot-confirm")
        hold("Hold", 3000)
        until { step == WithdrawStep.DorbeFenStep.DorbeFenSuccessStep && app.shows("sent to +254$phone by $merchant") }
        app.screenshot("withdraw/$shot-success")
        // Pressed again while the page stays (a press can come before its button takes it).
        until { if (step == WithdrawStep.DorbeFenStep.DorbeFenSuccessStep) press("Done"); app.routes.currentRoute() == "home/wallet-tab" }
    }

    /** In Kenya by M-Pesa through the verified merchant: 6 dollars to one number, then 5 to another. */
    @Test
    fun withdrawByMPesaPaysTheMerchant() {
        val (driver, me) = AppDriver.startSignedUp(standIn)
        app = driver
        val ledger = standIn.area<Ledger>(); val usdc = ledger.token("USDC")!!
        fun paid(merchant: String, wallet: String, raw: String, phone: String, name: String) {
            ledger.transfers.last().let { assertEquals(wallet, it.to?.lowercase()); assertEquals(BigInteger(raw), it.raw) }
            val sent = standIn.received.last { it.first == "SendTransactionMutation" }.second.toString()
            assertTrue(sent, standIn.area<Merchants>().transactions.isNotEmpty())
            standIn.area<Merchants>().transactions.last().json.let { tx ->
                assertEquals(listOf(merchant, phone, name), listOf("merchantUserId", "userPhone", "userDisplayName").map { tx[it].toString().trim('"') })
            }
        }
        mpesa("712345678", "Amina Wanjiku", listOf("6"), "Wanjiru Traders", "mpesa-wanjiru")
        paid("5b0d6f3e-1c1a-4c53-9a0e-0c6b1f6a1001", "0x5b0d6f3e1c1a4c539a0e0c6b1f6a100100000001", "6000000", "+254712345678", "Amina Wanjiku")
        mpesa("798765432", "Amina W", listOf("5"), "Wanjiru Traders", "mpesa-second")
        paid("5b0d6f3e-1c1a-4c53-9a0e-0c6b1f6a1001", "0x5b0d6f3e1c1a4c539a0e0c6b1f6a100100000001", "5000000", "+254798765432", "Amina W")
        assertEquals(BigInteger("14000000"), ledger.balance(me.walletAddress, usdc))
        app.close()
    }
}
