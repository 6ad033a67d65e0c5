package com.lanbetor.app.ramp

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.backup.flow.NavigationAction
import app.cloudbackup.password.CloudBackupState.BackupStatus
import app.menu2.TransactionType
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Deposit, from the start as a new user: the cloud backup it asks for first, then the deposit types of the user's country. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
class DepositBuySellTest {
    companion object {
        private lateinit var standIn: BackendStandIn
        @BeforeClass @JvmStatic fun startStandIn() { standIn = AppDriver.standIn() }
        @AfterClass @JvmStatic fun stopStandIn() = AppDriver.stop(standIn)
    }

    private lateinit var app: AppDriver
    private lateinit var user: backend.User
    private val store get() = GlobalContext.get().get<Store<AppState>>()

    /** A new user who has backed the account up (the account backup page: Google connected, a password twice) chooses [option] in the wallet menu; [route] opens. */
    private fun startBackedUp(option: TransactionType, route: String) {
        AppDriver.startSignedUp(standIn).let { app = it.first; user = it.second }
        store.getReducer()(NavigationAction.GoToBackup)
        app.awaitRoute("home/settings/account-backup")
        app.click("sign in with Google")
        app.waitFor { app.shows("backup.user@gmail.example") }
        app.click("back up in drive")
        app.awaitRoute("setup-password"); app.advance(1000)
        // Passwords that differ first (Next stays off), then the same one twice.
        type(0, "Correct-Horse-42!"); type(1, "Correct-Horse-43!")
        app.waitFor { store.state.cloudBackupState.status == BackupStatus.Loading }
        type(1, "Correct-Horse-42!")
        app.waitFor { store.state.cloudBackupState.status == BackupStatus.Unknown }
        app.advance(500); app.click("Next")
        app.awaitRoute("home/settings/account-backup", 60)
        store.getReducer()(WalletOptionSelectedAction(option))
        app.awaitRoute(route, 60)
    }

    /** The wallet menu's Deposit: the deposit screen's types. */
    private fun depositTypes(shot: String): List<String> {
        startBackedUp(TransactionType.DEPOSIT, "deposit")
        assertTrue(app.waitFor { app.shows("Deposit and withdraw type wallet") && !store.state.depositState.dorbeFen.isLoadingProcessor })
        app.advance(1500); app.screenshot("ramp/$shot")
        return listOf("M-Pesa", "type card", "type bank transfer", "type exchange", "type wallet").filter { app.shows(it) }
    }

    private fun type(index: Int, text: String) = app.nodes().filter { it.config.contains(SemanticsActions.SetText) }[index]
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /** Where no processor serves the country: exchange and wallet; the wallet type opens the crypto tutorial with the wallet's address. */
    @Test
    fun depositElsewhereOffersExchangeAndWallet() {
        assertEquals(listOf("type exchange", "type wallet"), depositTypes("deposit-us"))
        app.click("Deposit and withdraw type wallet")
        assertTrue(app.waitFor { app.shows("Deposit crypto tutorial 1") })
        app.advance(1000); app.screenshot("ramp/deposit-crypto-tutorial")
        // Its first page shows the wallet's address (shortened).
        val address = store.state.depositState.walletAddress.value.value
        assertTrue(address, address.equals(user.walletAddress, true) && app.shows(address.takeLast(4)))
        app.close()
    }

    /** In Kenya the country's processor, M-Pesa, comes first. */
    @Test @Config(qualifiers = "en-rKE-w360dp-h1000dp")
    fun depositInKenyaOffersMPesa() {
        assertEquals(listOf("M-Pesa", "type exchange", "type wallet"), depositTypes("deposit-ke"))
        app.close()
    }

    /**
     * Buy from the wallet menu: the buy/sell screen lists the tokens to buy; WLD, while the flag
     * disable-wld-swaps is on (its default), opens the swaps-coming-soon sheet.
     */
    @Test
    fun buyWldWhileSwapsAreOff() {
        startBackedUp(TransactionType.BUY, "buy-sell")
        assertTrue(app.waitFor { app.shows("Buy crypto") && app.shows("Lanbetor") })
        app.advance(1000); app.screenshot("ramp/buy-tokens")
        app.click("Lanbetor")
        assertTrue(app.waitFor { app.shows("Swaps coming soon") })
        app.advance(1000); app.screenshot("ramp/buy-swaps-coming-soon")
        app.close()
    }
}
