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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode

/** Withdraw (and the other ramps), from the start as a new user in Kenya against the stand-in. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "en-rKE-w360dp-h1000dp")
class RampJobsTest {
    companion object {
        private lateinit var standIn: BackendStandIn
        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }

    /**
     * The wallet menu's Withdraw opens the withdraw screen, whose start loads the processor of the
     * user's country and the providers: M-Pesa is offered beside the exchange and the wallet; the
     * screen's back (WalletEvent.Retry, as its back button sends) leaves the flow.
     */
    @Test
    fun withdrawStartsWithTheCountrysOptions() {
        val (app, _) = AppDriver.startSignedUp(standIn)
        val store = GlobalContext.get().get<Store<AppState>>()
        store.getReducer()(WalletOptionSelectedAction(TransactionType.WITHDRAW))
        app.awaitRoute("withdraw")
        assertTrue(app.waitFor { app.shows("Deposit type selection M-Pesa") })
        assertTrue(app.shows("Deposit and withdraw type exchange") && app.shows("Deposit and withdraw type wallet"))
        assertTrue(standIn.received.any { it.first == "ProcessorQuery" && it.second.toString().contains("KE") })
        assertTrue(store.state.withdrawState.providers.cryptoExchangeProviders.isNotEmpty())
        app.screenshot("ramp/withdraw-types")
        store.getReducer()(WalletEvent.Retry)
        app.awaitRoute("home/wallet-tab")
        app.close()
    }
}
