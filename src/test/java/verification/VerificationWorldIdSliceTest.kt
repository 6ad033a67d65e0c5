package verification

import app.auth4.WalletConnectAction
import app.dispatch.Dispatcher
import app.functional.Either
import app.identity.Nullifier
import app.identity.Signal
import app.state2.AppState
import app.store.middleware.StoreEffect
import app.ui.state2.PreCheckOnlyVerification
import app.ui.state2.StartWalletConnectVerification
import app.verification2.Action
import app.verification2.ConnectionRepository
import app.verification2.ProofVerifier
import app.ui.state2.VerificationState
import app.verification4.Verdict
import app.verification7.ErrorStateFactory
import app.verification7.SessionStateFactory
import com.lanbetor.app.main.AppStartRunner
import com.lanbetor.domain.common.error.AppError
import app.worldid.protocol.ActionId
import app.worldid.protocol.AppId
import app.worldid.protocol.CredentialStatus
import com.lanbetor.domain.model.common.Epoch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reduxkotlin.Store

/**
 * World ID verifications run in the started app's store: an in-app flow's start and the
 * verification handlers' results, and a wallet-connect start and its established connection, reach
 * verificationWorldIdState.
 */
@RunWith(AppStartRunner::class)
class VerificationWorldIdSliceTest {

    private val store = GlobalContext.get().get<Store<AppState>>()
    private val slice get() = store.getState().verificationWorldIdState

    @Test
    fun inAppVerificationStartAndResultsChangeTheSlice() {
        // The rewards claim starts a pre-check-only verification.
        store.dispatch(VerificationState.PreCheckOnlyVerification({ Either.Right(Unit) }, { StoreEffect.NoEffect }))
        val flow = slice.flowType as FlowType.InternalAction
        assertEquals(FlowType.ExitStrategy.ExitAfterPreCheck, flow.exitStrategy)
        assertNull(flow.externalNullifierToVerify)
        assertEquals(ViewState.InAppVerification.VerificationState.Ready, (slice.viewState as ViewState.InAppVerification).verificationState)

        store.dispatch(VerificationEvent.Start)
        assertEquals(ViewState.InAppVerification.VerificationState.Verifying, (slice.viewState as ViewState.InAppVerification).verificationState)

        // A failed pre-check is kept on the flow.
        store.dispatch(ErrorStateFactory(AppError.NoActiveWallet)())
        assertEquals(AppError.NoActiveWallet, (slice.flowType as FlowType.InternalAction).appError)

        // A user still in the delay period sees the not-ready view.
        store.dispatch(SessionStateFactory(Verdict.InDelayedPeriod(Epoch(60L), Epoch(3600L)))())
        assertEquals(ViewState.WorldIdNotReadyUntil(Epoch(60L), Epoch(3600L)), slice.viewState)

        // A native flow's result while the in-app flow runs leaves the slice as it is.
        val before = slice
        store.dispatch(VerificationEvent.UpdateRedirectUri("app://back"))
        assertSame(before, slice)
    }

    @Test
    fun walletConnectStartAndEstablishedConnectionReachTheSlice() {
        // The QR scanner starts a wallet-connect verification: a fresh flow on the empty verifying view.
        store.dispatch(StartWalletConnectVerification("https://app.example/verify?w=wc%3Aabc"))
        assertEquals(ViewState.Verifying.Empty, slice.viewState)
        assertTrue(slice.flowType is FlowType.WalletConnect)

        // The connect flow's handler, dispatching into the store, accepts a production app on a
        // production build: the verify result's metadata and the return link land on the flow.
        val koin = GlobalContext.get()
        val handler = WalletConnectAction.WalletConnectHandler(
            koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
            object : Dispatcher {
                override fun invoke(action: Any) = store.dispatch(action).let { }
            },
        )
        val connected = ConnectionRepository.ConnectResult.Connected(
            AppId("app_1"), Action("vote"), Signal("s"), Nullifier("n"), ActionId("a"), "from connection", "Connected app", "", CredentialStatus.DEFAULT,
        )
        val verified = ProofVerifier.VerifyResult.VerifySuccess(
            "A voting app", "Vote", "vote", true, "https://logo", "cloud", false, ActionId("a"), false, Nullifier("n"),
        )
        runBlocking { handler.establishConnection(connected, verified, "https://back", true, 3L, 10L, 20L) }
        val flow = slice.flowType as FlowType.WalletConnect
        assertEquals("app_1", flow.worldIdAppMetadata.appId)
        assertEquals("A voting app", flow.worldIdAppMetadata.publicDescription)
        assertEquals("https://back", flow.worldIdAppMetadata.returnLink)
        assertFalse(flow.worldIdAppMetadata.isStagingApp)
        assertEquals(3L, flow.telemetry.scanningToLoadTimeInSeconds)
    }
}
