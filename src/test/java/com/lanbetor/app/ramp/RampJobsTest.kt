package com.lanbetor.app.ramp

import app.menu2.TransactionType
import app.offramp.WalletEvent
import app.state2.AppState
import app.store.Store
import app.wallet5.WalletOptionSelectedAction
import backend.BackendStandIn
import com.lanbetor.app.main.AppDriver
import com.lanbetor.app.main.AppStartRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode

/** Withdraw, from the start as a new user against the stand-in. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class RampJobsTest {
    companion object {
        private lateinit var standIn: BackendStandIn
        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }

    /**
     * The wallet menu's Withdraw opens the withdraw screen, whose start loads the processor of the
     * user's country (asked for by the device's country) and the providers; the screen's back
     * (WalletEvent.Retry, as its back button sends) leaves the flow. Gives the options shown.
     */
    private fun withdrawOptions(country: String, shot: String): List<String> {
        val app = AppDriver.start(standIn).also { it.signUpOnWelcome() }
        val store = GlobalContext.get().get<Store<AppState>>()
        store.getReducer()(WalletOptionSelectedAction(TransactionType.WITHDRAW))
        app.awaitRoute("withdraw")
        assertTrue(app.waitFor { app.shows("Deposit and withdraw type exchange") && !store.state.withdrawState.isLoadingWithdrawProviders })
        assertTrue(standIn.received.any { it.first == "ProcessorQuery" && it.second.toString().contains("\"$country\"") })
        assertTrue(store.state.withdrawState.providers.cryptoExchangeProviders.isNotEmpty())
        app.advance(1500)
        app.screenshot("ramp/$shot")
        val options = listOf("M-Pesa", "type card", "type bank transfer", "type exchange", "type wallet").filter { app.shows(it) }
        store.getReducer()(WalletEvent.Retry)
        app.awaitRoute("home/wallet-tab")
        app.close()
        return options
    }

    /** In Kenya the country's processor, M-Pesa, is offered beside the exchange and the wallet. */
    @Test @org.robolectric.annotation.Config(qualifiers = "en-rKE-w360dp-h1000dp")
    fun withdrawInKenyaOffersMPesa() =
        assertEquals(listOf("M-Pesa", "type exchange", "type wallet"), withdrawOptions("KE", "withdraw-ke"))

    /** Where no processor serves the country, card and bank transfer are offered instead. */
    @Test
    fun withdrawElsewhereOffersCardAndBank() =
        assertEquals(listOf("type card", "type bank transfer", "type exchange", "type wallet"), withdrawOptions("US", "withdraw-us"))
}
